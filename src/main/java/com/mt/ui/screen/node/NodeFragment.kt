/*
 * Shows the proxies of one Clash proxy group as a list and lets the user change the group's
 * selection. instance stores a position and a group name in the arguments bundle, and arguments
 * reads them back. main sets up the adapter, a loading view and a click handler, and onResume
 * loads the list through proxies. A click calls chooseProxy, which patches the selector and then
 * either reports the choice or reloads the list.
 */
package com.mt.ui.screen.node

import android.os.Bundle
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.mt.R
import com.mt.base.BaseFragment
import com.mt.databinding.FragmentNodeBinding
import com.mt.domain.model.ProxyModel
import com.mt.ui.adapter.NodeAdapter
import com.mt.utils.inflateStateView
import com.mt.utils.toastWarning
import com.mt.utils.withClash
import kotlinx.coroutines.launch
import com.google.firebase.OooO0O0_2

class NodeFragment :
    BaseFragment<FragmentNodeBinding, Any>({ FragmentNodeBinding.inflate(it) }) {
    private var mGroupName = ""
    private var mPosition = 0
    private var mGroup: ProxyGroup? = null
    private val rvAdapter by lazy { NodeAdapter() }
    // Does nothing by default and is called only from chooseProxy when mPosition is 0.
    var chooseDone: (groupName: String, name: String) -> Unit = { _, _ -> }

    override fun arguments(arguments: Bundle) {
        mPosition = arguments.getInt(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
        // Falls back to the app name when the bundle has no group name.
        mGroupName = arguments.getString(
            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
            getString(R.string.app_name)
        )
    }

    override suspend fun main() {
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        rvAdapter.stateView = requireActivity().inflateStateView(
                R.raw.lottie_loading,
                getString(R.string.please_wait)
            )
        rvAdapter.addOnItemChildClickListener(
            R.id.slItem,
            { adapter, view, position ->
                val node = rvAdapter.getItem(position)?.sourceName
                node?.let {
                    // mGroup stays null until the first proxies call finishes, so earlier clicks
                    // get the warning.
                    if (mGroup?.type == Proxy.Type.Selector)
                        launch { chooseProxy(node) }
                    else
                        toastWarning(getString(R.string.not_allowed_choose_node))
                }
            })
    }

    private suspend fun chooseProxy(node: String) {
        withClash {
            patchSelector(mGroupName, node)
        }
        // Position 0 passes the choice to the caller. Other positions reload the list so the
        // checked mark moves to the new node.
        if (mPosition == 0)
            chooseDone.invoke(mGroupName, node)
        else
            proxies()
    }

    override fun onResume() {
        super.onResume()
        launch { proxies() }
    }

    private suspend fun proxies() {
        val group = withClash {
            queryProxyGroup(mGroupName, ProxySort.Default)
        }
        mGroup = group
        val data = withClash { group.proxies }.map {
            ProxyModel().apply {
                sourceName = it.name
                type = it.type
                // An item is checked when its name equals the group's current selection.
                checked = it.name == group.now
                delay = it.delay
                // a nested group is shown with the node it currently selects
                name = if (!it.type.group) {
                    it.name
                } else {
                    // Runs one extra query for each nested group, one after another, while the
                    // list is built.
                    val child = withClash {
                        queryProxyGroup(it.name, ProxySort.Default)
                    }
                    // For example, a group "Auto" that currently selects "HK1" is shown as
                    // "Auto(HK1)".
                    if (child.now.isEmpty()) it.name else "${it.name}(${child.now})"
                }
            }
        }
        rvAdapter.submitList(data)
    }

    companion object {
        /**
         * The bundle keys must match the ones read in arguments, or the fragment falls back to
         * position 0 and the app name.
         */
        fun instance(position: Int, groupName: String) =
            NodeFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                        position
                    )
                    putString(
                        OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                        groupName
                    )
                }
            }
    }

}
