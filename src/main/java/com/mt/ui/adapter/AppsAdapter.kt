package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.databinding.ItemAppsBinding
import com.mt.domain.model.AppInfo

/**
 * Binds installed apps to checkbox rows. The selected set is shared with the screen that owns it:
 * the screen flips package names in and out of the set, and this adapter only reads it.
 */
class AppsAdapter(val selected: MutableSet<String>) : BaseQuickAdapter<AppInfo, AppsAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The row's checked state is worked out again on every bind from the shared set, so a toggle
     * shows only after the row is notified to rebind.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: AppInfo?) {
        holder.binding.apply {
            icon = item?.icon
            label = item?.label
            packageName = item?.packageName
            // A null item yields a null package name, which is not in the set of strings, so such
            // a row shows unchecked.
            checked = item?.packageName in selected
        }
    }

    /**
     * The binding is inflated with attachToRoot false, which leaves RecyclerView to attach the row
     * view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemAppsBinding = ItemAppsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
