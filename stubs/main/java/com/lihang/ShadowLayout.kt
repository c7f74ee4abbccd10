// stand-in for ShadowLayout (com.lihang): a FrameLayout drawing a rounded background colour and stroke
package com.lihang

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Draws no shadow, ignores layout attributes and fixes corners at 8dp, unlike ShadowLayout.
     */
    private val shape = GradientDrawable().apply { cornerRadius = 8 * density }

    init {
        background = shape
    }

    fun setLayoutBackground(color: Int) {
        shape.setColor(color)
        postInvalidate()
    }

    fun setStrokeColor(color: Int) {
        shape.setStroke(density.toInt().coerceAtLeast(1), color)
        postInvalidate()
    }
}
