/*
 * Picks which installed apps the access control applies to. The chosen package names live in
 * ServiceStore. The list settings (system apps, sort field, reverse order) live in UiStore, and
 * the menu changes them. The adapter gets a mutable copy of the stored set. Each toggle changes
 * that copy and writes it back whole, and loadApps rebuilds the list from the package manager
 * using the current UiStore settings.
 */
package com.mt.ui.screen.profile

import android.content.pm.ApplicationInfo
import com.github.kr328.clash.service.store.ServiceStore
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.store.UiStore
import com.mt.databinding.ActivityAccessControlBinding
import com.mt.domain.model.AppInfo
import com.mt.ui.adapter.AppsAdapter
import com.mt.ui.components.AccessControlMenu
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.inflateStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccessControlActivity :
    BaseActivity<ActivityAccessControlBinding, String>(ActivityAccessControlBinding::inflate) {
    private val store by lazy { ServiceStore(this) }
    private val uiStore by lazy { UiStore(this) }
    /**
     * The copy is made once. After that this mutable set, not the store, is the one toggle()
     * changes.
     */
    private val rvAdapter by lazy { AppsAdapter(store.accessControlPackages.toMutableSet()) }

    override suspend fun main() {
        applyStatus()
        applyToolbar(rightIcon = R.drawable.ic_more, right = {
            AccessControlMenu(this, findViewById(R.id.activityBarRightView), uiStore, ::request).show()
        })
        binding.modeText.text = getString(R.string.access_control_mode_format, store.accessControlMode.label(this))
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        // A loading animation shows until the first list arrives. loadApps then swaps it for the
        // empty-state view, which shows only when the list is empty.
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))
        rvAdapter.setOnItemClickListener { _, _, position -> toggle(position) }
        // Tapping the row and tapping the checkbox both toggle.
        rvAdapter.addOnItemChildClickListener(R.id.checkBox) { _, _, position -> toggle(position) }
        loadApps()
        // Each menu request reloads the list with the settings kept in UiStore.
        for (request in requests) loadApps()
    }

    /**
     * remove() returns false when the name was not in the set, and then the name is added. Either
     * way the selection flips. The whole set is then saved, so the store always matches what is
     * shown.
     */
    private fun toggle(position: Int) {
        val name = rvAdapter.getItem(position)?.packageName ?: return
        if (!rvAdapter.selected.remove(name)) rvAdapter.selected.add(name)
        store.accessControlPackages = rvAdapter.selected.toSet()
        rvAdapter.notifyItemChanged(position)
    }

    private suspend fun loadApps() {
        val apps = withContext(Dispatchers.IO) {
            // Packages with no ApplicationInfo are skipped. System apps are skipped too unless the
            // UiStore setting includes them.
            packageManager.getInstalledPackages(0).mapNotNull { info ->
                val app = info.applicationInfo ?: return@mapNotNull null
                if (!uiStore.accessControlSystemApp && app.flags and ApplicationInfo.FLAG_SYSTEM != 0) return@mapNotNull null
                // Loading labels and icons for every package is slow, which is why the list is
                // built on the IO dispatcher.
                AppInfo(info.packageName, app.loadLabel(packageManager).toString(), app.loadIcon(packageManager),
                    info.firstInstallTime, info.lastUpdateTime)
            }.sortedWith(uiStore.accessControlSort.comparator).let { if (uiStore.accessControlReverse) it.reversed() else it }
        }
        rvAdapter.submitList(apps)
        rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
    }
}
