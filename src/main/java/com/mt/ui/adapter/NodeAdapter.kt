/*
 * Binds a ProxyModel node row: its checked flag, its name, a country icon loaded through Coil with
 * an SVG loader, and a latency shown either as coloured text or as a signal-strength icon. The
 * delay display settings and colour thresholds come from ConfigHelper.mtConfig. They are read
 * lazily, once per adapter instance, so later config changes don't reach an existing adapter. The
 * raw delay is first scaled by an optional discount percentage, and only that scaled value picks
 * the number, colour and icon tier.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ItemNodeBinding
import com.mt.domain.model.ProxyModel
import com.mt.utils.icon
import com.mt.utils.svgLoader

// 节点适配器
class NodeAdapter : BaseQuickAdapter<ProxyModel, NodeAdapter.VH>() {
    // 显示延迟配置
    private val nodeDelayShow by lazy { ConfigHelper.mtConfig?.nodeDelayShow }

    // 信号阈值
    private val signalBest by lazy { ConfigHelper.mtConfig?.nodeDelayShow?.colorBest ?: 1000 }
    /**
     * Thresholds are exclusive upper bounds: below signalBest is best, below signalGood is good,
     * anything else is poor. Without config they are 1000 and 2000.
     */
    private val signalGood by lazy { ConfigHelper.mtConfig?.nodeDelayShow?.colorGood ?: 2000 }

    override fun onBindViewHolder(holder: VH, position: Int, item: ProxyModel?) {
        val binding = holder.binding

        // 选中状态
        binding.checked = (item?.checked ?: false)

        // 显示模式
        val mode = nodeDelayShow?.type
        binding.showDelay = mode == 1

        // 更新名称
        binding.name = item?.name ?: ""
        // The icon key comes from binding.countryCode, with "" when unset, and ic_un is shown both
        // while loading and on failure.
        binding.icon.load(icon(binding.countryCode ?: ""), context.svgLoader()) {
            crossfade(true)
            error(R.drawable.ic_un)
            placeholder(R.drawable.ic_un)
        }

        // A missing item or delay becomes -1, which the range checks below treat as an invalid
        // reading.
        val delay = item?.delay ?: -1
        // The discount is applied only when its integer value is in 1..99. For example, delay 250
        // with discount 80 gives (250*80/100.0).toInt() = 200; otherwise the raw delay is kept.
        val showDelay = (nodeDelayShow?.discount?.toInt()?.let {
            (it in 1..99)
        } ?: false)
            .let {
                if (it) {
                    (delay * (nodeDelayShow?.discount?.toInt() ?: 0) / 100.0).toInt()
                } else {
                    delay
                }
            }

        // 显示延迟数字
        val showSignalIcon = binding.showSignalIcon ?: false

        if (!showSignalIcon) {
            binding.delayButton.let {
                // Validity is tested on the raw item delay (0..32767), but the text shows the
                // scaled value, and an invalid reading leaves the text empty.
                it.text = if ((item?.delay ?: -1 in 0..Short.MAX_VALUE.toInt())) {
                    "$showDelay"
                } else {
                    ""
                }

                // The colour comes from the scaled delay even when the text is empty; with the
                // default thresholds, 1500 maps to signal_good.
                val colorId = if (showDelay < signalBest) {
                    R.color.signal_best
                } else if (showDelay < signalGood) {
                    R.color.signal_good
                } else {
                    R.color.signal_poor
                }
                it.setTextColor(ContextCompat.getColor(it.context, colorId))
            }
            // Returning here means the signal icon is not touched in text mode.
            return
        }

        // 显示信号图标
        binding.signalIcon.let {
            // 根据延迟设置信号强度图标
            val signalResId = if (item?.delay ?: -1 in 0..Short.MAX_VALUE.toInt()) {
                if (showDelay < signalBest) {
                    // 信号极佳
                    R.drawable.ic_signal_best
                } else if (showDelay < signalGood) {
                    // 信号良好
                    R.drawable.ic_signal_good
                } else {
                    // 信号一般
                    R.drawable.ic_signal_poor
                }
            } else {
                // 无效数字
                0
            }
            // For an invalid reading the resource id is 0, which leaves the ImageView with no
            // drawable.
            it.setImageResource(signalResId)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    /**
     * The binding defaults to a fresh inflation with attachToParent false, because RecyclerView
     * attaches the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemNodeBinding = ItemNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) :
        RecyclerView.ViewHolder(binding.root)
}
