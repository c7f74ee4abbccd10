/*
 * Binds PayMethodModel items into data-bound rows of a BaseQuickAdapter list. Each row shows the
 * method name and a selected state taken from the model's checked flag, and the view holder
 * inflates a fresh row on every create call.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.databinding.ItemPayMethodBinding
import com.mt.domain.model.PayMethodModel

class PayMethodAdapter : BaseQuickAdapter<PayMethodModel, PayMethodAdapter.VH>() {

    /**
     * The binding is built as a default constructor argument, so callers pass only the parent and
     * the holder's root view comes from the inflated layout.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemPayMethodBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_pay_method,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: PayMethodModel?) {
        holder.binding.apply {
            name = item?.name
            // The view is selected only when checked is exactly true, so a null item or a null
            // flag leaves it unselected.
            methodView.isSelected = item?.checked == true
            // A null checked value falls back to true here, so this binding field and the selected
            // state can differ for null input.
            checked = item?.checked ?: true
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
