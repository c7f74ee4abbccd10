/*
 * Groups app-wide settings into nested singletons: app build info, the API base path, and
 * subscription price keys paired with their display texts. Non-const values are set when their
 * nested object first loads, because Kotlin initializes all of an object's properties together on
 * first access. Reading a const such as DEBUG or VERSION_CODE is inlined and does not load APP,
 * but reading any other APP member also runs appContext().filesDir for MMKV_CACHE_FOLDER.
 */
package com.mt.data

import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.utils.appContext
import com.mt.utils.getString

object ENV {
    // APP信息
    object APP {
        // 项目打包是否开启debug模式(投放时应该关闭)
        const val DEBUG = false
        // 渠道标记
        val isMoetor = false
        // 渠道标记
        fun isMaomao() = false
        // 应用渠道
        @JvmField
        val FLAVOR = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        // 应用版本名
        @JvmField
        val VERSION_NAME = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        // 应用版本号
        const val VERSION_CODE = 201
        // 应用包名
        @JvmField
        val APPLICATION_ID = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

        // APP缓存文件夹路径
        val MMKV_CACHE_FOLDER = appContext().filesDir.absolutePath
    }

    // api接口
    object API {
        // API请求的basePath
        @JvmField
        val BASE_PATH = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }

    // 字典信息
    object DICT {

        // 订阅价格字典，
        // 月付，季付，半年付，年付，两年付，三年付，一次性，重置流量
        @JvmField
        val MONTH_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        /**
         * The keys follow the order of the cycles named in the comment above: quarterly here, then
         * half-year, year, two-year, three-year, one-time and reset.
         */
        @JvmField
        val QUARTER_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val HALF_YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val TWO_YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val THREE_YEAR_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val ONETIME_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField
        val RESET_PRICE_KEY = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())


        /**
         * Unlike the keys, each text is a getter, so getString runs on every read instead of once
         * when DICT loads; the eight texts match the eight keys in order.
         */
        val MONTH_PRICE_TEXT
            get() = getString(R.string.cycle_pay_month)
        val QUARTER_PRICE_TEXT
            get() = getString(R.string.cycle_pay_quarter)
        val HALF_YEAR_PRICE_TEXT
            get() = getString(R.string.cycle_pay_half_year)
        val YEAR_PRICE_TEXT
            get() = getString(R.string.cycle_pay_year)
        val TWO_YEAR_PRICE_TEXT
            get() = getString(R.string.cycle_pay_two_year)
        val THREE_YEAR_PRICE_TEXT
            get() = getString(R.string.cycle_pay_three_year)
        val ONETIME_PRICE_TEXT
            get() = getString(R.string.cycle_pay_onetime)
        val RESET_PRICE_TEXT
            get() = getString(R.string.cycle_pay_reset)

    }


}
