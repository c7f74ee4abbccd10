/*
 * Shows a two-button dialog that cannot be cancelled and is set up through a builder block run
 * after it appears. show(block) makes the dialog visible and wires both buttons. The block then
 * calls title, content, positive or negative to fill in the text and store the click handlers. The
 * button listeners read those handlers only when clicked, so handlers set by the block still
 * apply.
 */
package com.mt.ui.components

import android.app.Activity
import android.widget.TextView
import com.mt.R
import com.mt.base.BaseDialog
import com.mt.databinding.DialogTipsBinding
import com.mt.utils.gone

class TipsDialog(activity: Activity) :
    BaseDialog<DialogTipsBinding>(DialogTipsBinding::inflate, activity, R.style.dialog_tips) {

    /**
     * Handlers that do nothing until positive() or negative() replaces them.
     */
    private var positiveClick: (TipsDialog) -> Unit = {}
    private var negativeClick: (TipsDialog) -> Unit = {}

    override suspend fun main() {
        // Since the dialog cannot be cancelled, only its buttons close it.
        setCancelable(false)
    }

    fun show(block: TipsDialog.() -> Unit) {
        show()
        // If show() did not make the dialog visible, no listeners are set and the block is never
        // run.
        if (!isShowing) return
        // The dialog is dismissed before the handler runs, so a handler that opens another dialog
        // does not stack on this one.
        binding.positiveButton.setOnClickListener { dismiss(); positiveClick(this) }
        binding.negativeButton.setOnClickListener { dismiss(); negativeClick(this) }
        block()
    }

    fun title(text: String?): TipsDialog = apply {
        // A null title keeps whatever text the layout already holds.
        text?.let { binding.titleText.text = it }
    }

    /**
     * The optional textView callback gets the content view itself, for changes beyond plain text.
     */
    fun content(text: String? = null, textView: ((TextView) -> Unit)? = null): TipsDialog = apply {
        text?.let { binding.contentText.text = it }
        textView?.invoke(binding.contentText)
    }

    fun positive(text: String? = null, enabled: Boolean = true, click: (TipsDialog) -> Unit = {}): TipsDialog = apply {
        // A null text falls back to the default string resource. The enabled flag lets a caller
        // show a button that cannot be pressed.
        binding.positiveButton.text = text ?: context.getString(R.string.default_dialog_positive)
        binding.positiveButton.isEnabled = enabled
        positiveClick = click
    }

    fun negative(text: String? = null, click: (TipsDialog) -> Unit = {}): TipsDialog = apply {
        binding.negativeButton.text = text ?: context.getString(R.string.default_dialog_negative)
        negativeClick = click
    }

    fun hideNegative() {
        binding.negativeButton.gone()
    }
}
