/*
 * Activity extensions that wire the shared status bar, toolbar and pull-to-refresh views by fixed
 * ids. Each step is skipped when its view is not in the layout.
 */
package com.mt.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gyf.immersionbar.ktx.fitsStatusBarView
import com.mt.R

fun Activity.applyStatus() {
    findViewById<View>(R.id.activityStatusView)?.let {
        fitsStatusBarView(it)
    }
}

fun Activity.applyToolbar(
    title: String? = null,
    @DrawableRes leftIcon: Int? = null,
    left: (() -> Unit)? = null,
    @DrawableRes rightIcon: Int? = null,
    right: (() -> Unit)? = null
) {
    findViewById<AppCompatTextView>(R.id.activityBarTitleView).let {
        // 标题栏展示
        it?.text = title ?: getStringFromManifest()
    }
    findViewById<AppCompatImageButton>(R.id.activityBarLeftView).let { button ->
        leftIcon?.let {
            button?.setImageResource(it)
        }

        button?.setOnClickListener {
            // A non-null left callback returns Unit, so finish runs only when no left callback was
            // given.
            left?.invoke() ?: finish()
        }
    }
    findViewById<AppCompatImageButton>(R.id.activityBarRightView).let { button ->
        rightIcon?.let {
            button?.setImageResource(it)
        }
        button?.apply {
            // With no right callback the right button is hidden, even if rightIcon was set.
            if (null == right) {
                gone()
            } else {
                setOnClickListener {
                    right()
                }
            }
        }
    }
}

private fun Activity.getStringFromManifest(): CharSequence =
    try {
        packageManager.getActivityInfo(
            componentName,
            PackageManager.GET_META_DATA
        ).let {
            // labelRes 0 means there is no label resource, so the fallback order is the
            // non-localized label, then the activity title, then empty text.
            if (it.labelRes != 0) {
                getString(it.labelRes)
            } else {
                it.nonLocalizedLabel ?: title ?: ""
            }
        }
    } catch (e: Exception) {
        // If the activity info lookup throws, the activity title is used, or empty text.
        title ?: ""
    }

/** 初始化下拉刷新 */
fun Activity.applyRefresh(refresh: () -> Unit) {
    findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.let {
        it.setColorSchemeResources(
            R.color.active_blue,
            R.color.active_blue,
            R.color.active_blue
        )
        it.setOnRefreshListener(refresh)
    }
}
