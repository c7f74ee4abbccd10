/*
 * Persists app configuration in the process-wide default MMKV store: a first-launch flag, the
 * ApiBean and MtConfigBean parcelables, several URLs, the last logged email and a slogan. Each
 * getter reads its key from MMKV on every call, with no caching in the object. Each setter returns
 * the Boolean result of MMKV.encode, so callers can check whether the write went through. Every
 * key string is built again on each call by OooO0O0_2.OooOOO0.
 */
package com.mt.data.local

import com.google.firebase.OooO0O0_2
import com.mt.domain.bean.ApiBean
import com.mt.domain.bean.MtConfigBean
import com.tencent.mmkv.MMKV

object ConfigHelper {

    private val TAG = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    /**
     * This runs when the object is first accessed, and MMKV.initialize must already have been
     * called by then, or defaultMMKV throws.
     */
    private val mmkv = MMKV.defaultMMKV()

    fun firstLaunchDone(): Boolean {
        return  mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), false)
    }

    /**
     * This is true when nothing is stored under its key, so it reports a first launch until a
     * false has been written there.
     */
    val firstLaunch: Boolean get() {
        return  mmkv.decodeBool(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), true)
    }
    /**
     * decodeParcelable returns null when nothing is stored, so callers must handle a missing
     * ApiBean.
     */
    val apiData: ApiBean? get() {
        return mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ApiBean::class.java)
    }

    fun apiData(bean: ApiBean): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), bean)
    }

    /**
     * The fallback is the current baseUrl value, which is itself "" when unset. With an app URL
     * stored, that URL is returned; with only a base URL, the base URL; with neither, "".
     */
    fun getAppUrl(): String {
        return mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), baseUrl) ?: ""
    }

    fun appUrl(value: String): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    }

    val baseUrl: String get() {
        return mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun baseUrl(value: String): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    }

    fun getControlUrl(): String {
        return mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun controlUrl(value: String): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    }

    fun getLastLoggedEmail(): String {
        return mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun lastLoggedEmail(value: String): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    }

    val mtConfig: MtConfigBean? get() {
        return mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), MtConfigBean::class.java)
    }

    fun mtConfig(bean: MtConfigBean): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), bean)
    }

    fun getSlogan(): String {
        return mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun slogan(value: String): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    }

    // Falls back to the base URL when no sub URL has been stored
    fun getSubUrl(): String {
       return mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), baseUrl) ?:  ""
    }

    fun subUrl(value: String): Boolean {
        return mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    }

}
