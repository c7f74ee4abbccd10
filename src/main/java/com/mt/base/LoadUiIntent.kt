package com.mt.base

/**
 * 页面状态
 */
sealed class LoadUiIntent {

    //加载弹窗
    data class Loading(
        val show: Boolean,
        val text: String? = null
    ) : LoadUiIntent()

    //错误,显示页面错乱时
    data class Error(
        val show: Boolean,
        val msg: String? = null
    ) : LoadUiIntent()

    //需要登录
    object ToLogin : LoadUiIntent()

}
