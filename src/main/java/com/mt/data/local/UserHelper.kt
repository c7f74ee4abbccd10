/*
 * Keeps the signed-in user's session in the default MMKV store: an admin flag, an auth string, the
 * InfoBean and SubBean parcelables and a token. Getters fall back to false, "" or null when a key
 * is absent. Setters return the Boolean from MMKV.encode. logout removes five keys, so later reads
 * of those keys see the defaults again.
 */
package com.mt.data.local

import com.google.firebase.OooO0O0_2
import com.mt.domain.bean.InfoBean
import com.mt.domain.bean.SubBean
import com.tencent.mmkv.MMKV

object UserHelper {
    private val TAG = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    /**
     * As with ConfigHelper, MMKV.initialize must run before this object is first used, or
     * defaultMMKV throws.
     */
    private val mmkv = MMKV.defaultMMKV()

    fun getAdmin(): Boolean = mmkv.decodeBool(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), false)
    fun admin(value: Boolean) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)

    val auth: String get() = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    fun auth(value: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)

    fun getInfo(): InfoBean? = mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), InfoBean::class.java)
    fun info(bean: InfoBean) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), bean)

    fun getSub(): SubBean?= mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), SubBean::class.java)
    fun sub(bean: SubBean) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), bean)

    fun getToken(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    fun token(value: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)

    // Clears the stored user session entries
    fun logout() {
        // Removing an absent key leaves the store unchanged, so logout can run even when nothing
        // is stored.
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

}
