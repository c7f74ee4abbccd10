/*
 * Shows one tab for each Clash proxy group and can speed test the group on the visible tab. The
 * group names are queried once in main(). showGroups builds the pager pages and tabs from those
 * names, and speedTest calls it again afterwards so the pages reload while the same tab stays
 * open.
 */
package com.mt.ui.screen.node

import com.google.android.material.tabs.TabLayoutMediator
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.BaseFragmentStateAdapter
import com.mt.databinding.ActivityNodeBinding
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.gone
import com.mt.utils.visible
import com.mt.utils.withClash
import kotlinx.coroutines.launch

class NodeActivity : BaseActivity<ActivityNodeBinding, Any>(ActivityNodeBinding::inflate) {

    /**
     * The pages, the tab titles and the group speedTest picks all use this list, by the same
     * index.
     */
    private var mGroupNames = emptyList<String>()
    private var mMediator: TabLayoutMediator? = null

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.speedTestButton.setOnClickListener { launch { speedTest() } }
        mGroupNames = withClash { queryGroupNames(this) }
        // The empty text is shown only when Clash reports no groups. showGroups still runs, with
        // no pages.
        if (mGroupNames.isEmpty()) binding.emptyText.visible() else binding.emptyText.gone()
        showGroups(0)
    }

    private suspend fun speedTest() {
        val current = binding.viewPager.currentItem
        // If there is no group at the current page, nothing is tested and the loading dialog is
        // never shown.
        val group = mGroupNames.getOrNull(current) ?: return
        loadingDialog.show(getString(R.string.node_testing))
        withClash { speedTestGroup(this, group) }
        loadingDialog.dismiss()
        // The pages are rebuilt and the current index is kept, so the tab the user is on stays
        // selected after the test.
        showGroups(current)
    }

    // One page per proxy group; choosing a node in it goes back to the main screen
    private fun showGroups(current: Int) {
        val fragments = mGroupNames.mapIndexed { position, name ->
            NodeFragment.instance(position, name).apply { chooseDone = { _, _ -> finish() } }
        }
        // The previous mediator is detached before the adapter is replaced, which removes its
        // listeners before a new mediator links the tabs and pager.
        mMediator?.detach()
        binding.viewPager.adapter = BaseFragmentStateAdapter(this, fragments, mGroupNames)
        mMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = mGroupNames[position]
        }.also { it.attach() }
        // The switch is not animated, so rebuilding the pages does not visibly scroll the pager.
        binding.viewPager.setCurrentItem(current, false)
    }
}
