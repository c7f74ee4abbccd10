/*
 * View extensions for EditText focus, error display, empty-field checks and hiding the soft
 * keyboard. onFocusItem ties a ShadowLayout's stroke colour, and an optional title colour, to the
 * focus state of the EditTexts found inside it. The search goes no deeper than a given depth. Each
 * focus helper sets the view's single OnFocusChangeListener and replaces any earlier one.
 */
package com.mt.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lihang.ShadowLayout
import com.mt.R

fun EditText.onFocus(focus: (Boolean) -> Unit) {
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> focus.invoke(hasFocus) }
}

fun EditText.textFocusEnd() {
    // Puts the cursor after the last character.
    this.setSelection(this.editableText.toString().length)
}

fun EditText.showError(errorMessage: String?) {
    error = errorMessage
    // Passing null clears the error without moving focus.
    if (errorMessage != null) {
        requestFocus()
        textFocusEnd()
    }
}

fun EditText.validateNotEmpty(errorMessage: String): Boolean {
    // Only a zero-length field fails, so text made only of spaces passes.
    if (this.editableText.toString().isEmpty()) {
        this.showError(errorMessage)
        return false
    }
    this.showError(null)
    return true
}

fun Activity.hideSoftInput() {
    val imm = getSystemService(
        com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    ) as InputMethodManager
    // Does nothing when no view has focus or the input method is not active. It also returns early
    // if the focused view has no window token.
    currentFocus?.let {
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(it.windowToken ?: return, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

private fun findNestedEditTexts(
    root: View,
    maxDepth: Int,
    currentDepth: Int = 0
): MutableList<EditText> {
    val result = mutableListOf<EditText>()
    // The root is depth 0. With maxDepth 1 only the root and its direct children are checked, so
    // an EditText nested inside a child layout is not found.
    if (currentDepth <= maxDepth) {
        when (root) {
            is EditText -> {
                result.add(root)
                return result
            }

            is ViewGroup -> {
                for (index in 0 until root.childCount) {
                    val child = root.getChildAt(index)
                    result.addAll(findNestedEditTexts(child, maxDepth, currentDepth + 1))
                }
            }
        }
    }
    return result
}

fun ShadowLayout.onFocusItem(
    @ColorRes normalColorRes: Int = R.color.transparent,
    @ColorRes focusedColorRes: Int = R.color.active_blue,
    recursiveDepth: Int = 1,
    titleTextView: TextView? = null,
    @ColorRes normalTextColorRes: Int = R.color.unimportant_light,
    @ColorRes focusedTextColorRes: Int = R.color.text_light,
) {
    val normalColor = ContextCompat.getColor(context, normalColorRes)
    val focusedColor = ContextCompat.getColor(context, focusedColorRes)
    val normalTextColor = ContextCompat.getColor(context, normalTextColorRes)
    val focusedTextColor = ContextCompat.getColor(context, focusedTextColorRes)

    // Starts in the unfocused state before any focus event arrives.
    setStrokeColor(normalColor)

    val allEdits = findNestedEditTexts(this, recursiveDepth)

    allEdits.forEach {
        // Every found EditText drives the same stroke, so the stroke and title show the most
        // recent focus change among them.
        it.setOnFocusChangeListener { _, hasFocus ->
            val color =
                if (!hasFocus) normalColor else focusedColor
            setStrokeColor(color)
            titleTextView?.setTextColor(
                if (!hasFocus) normalTextColor else focusedTextColor
            )
        }
    }
}
