/*
 * Decides from a VersionBean whether to offer an update. When the parsed android_version exceeds
 * ENV.APP.VERSION_CODE, it either shows a TipsDialog linking to the download URL or starts an
 * in-app APK download, and ConfigHelper.mtConfig?.versionUpdateJump picks which. A missing version
 * or URL, or a version that is not newer, only shows a toast, and only when showTips is true.
 */
package com.mt.utils

import android.app.Activity
import com.azhon.appupdate.manager.DownloadManager
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.VersionBean
import com.mt.ui.components.TipsDialog

fun Activity.checkVersionUpdate(bean: VersionBean, showTips: Boolean) {
    when {
        // 检查 API 返回的版本字段是否有效
        bean.android_version.isNullOrEmpty() ->
            if (showTips) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()

        // 检查下载链接是否有效
        bean.android_download_url.isEmpty() ->
            if (showTips) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()

        else -> {
            // 最新版本号高于当前版本 2.0.1 时提示更新
            val newestVersionCode = convertVersionToNumber(
                bean.android_version.ifBlank { OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) }
            )
            val newestVersionName =
                bean.android_version.ifBlank { OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) }
            // A version that does not parse yields 0, which counts as newer only if VERSION_CODE
            // is negative.
            if (newestVersionCode > ENV.APP.VERSION_CODE) {
                // 后端开启跳转时，弹窗引导至下载页
                if(ConfigHelper.mtConfig?.versionUpdateJump == true){
                    TipsDialog(this).show {
                        title(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                        content(
                            "当前版本：2.0.1\n最新版本：${newestVersionName}\n是否跳转至下载页？"
                        )
                        positive {
                            this@checkVersionUpdate.openInBrowser(bean.android_download_url)
                        }
                        // When the update is forced, the negative button is hidden, which leaves
                        // only the positive action.
                        if (ConfigHelper.mtConfig?.versionUpdateForce == true)
                            hideNegative()
                    }
                }else{
                    // run makes the Builder the receiver, so the configuring calls apply to it and
                    // the result of build() becomes manager.
                    val manager = DownloadManager.Builder(this).run {
                        apkUrl(bean.android_download_url)
                        // The name comes from the current time in milliseconds, so repeated
                        // downloads get different file names.
                        apkName("${System.currentTimeMillis()}.apk")
                        apkVersionCode(newestVersionCode)
                        apkVersionName(newestVersionName)
                        apkDescription("当前版本：2.0.1\n" +"最新版本：${newestVersionName}")
                        // The same versionUpdateForce flag that hides the dialog's negative button
                        // decides forced upgrade here.
                        forcedUpgrade(ConfigHelper.mtConfig?.versionUpdateForce == true)
                        showNewerToast(showTips)
                        showNotification(true)
                        showBgdToast(true)
                        smallIcon(R.mipmap.ic_launcher)
                        enableLog(false)
                        build()
                    }
                    manager.download()
                }
            } else {
                if (showTips) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
            }


        }
    }
}

/**
 * 将版本号字符串转换为整数
 */
private fun convertVersionToNumber(version: String?): Int {
    // Removes every occurrence of the OooOOO0 result and parses what remains as an Int. A null
    // version, or text that is not an integer within Int range, gives 0.
    return version?.replace(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), "")?.toIntOrNull() ?: 0
}
