// stand-in for MMKV (com.tencent.mmkv): typed values kept in a properties file under the folder given to initialize
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.Base64
import java.util.Properties

class MMKV private constructor(private val id: String) {

    companion object {
        private var root: File? = null
        private val stores = HashMap<String, Properties>()

        @JvmStatic
        fun initialize(context: Context, rootDir: String, logLevel: MMKVLogLevel): String = synchronized(stores) {
            // Files go in an mmkv folder under rootDir here, whereas MMKV writes into rootDir
            // itself.
            root = File(rootDir, "mmkv").apply { mkdirs() }
            stores.clear()
            rootDir
        }

        @JvmStatic
        fun defaultMMKV() = MMKV("mmkv.default")
    }

    private fun file() = File(root ?: throw IllegalStateException("MMKV not initialized"), id)

    private fun props() = stores.getOrPut(id) { Properties().apply { file().takeIf { it.exists() }?.inputStream()?.use { load(it) } } }

    private fun put(key: String, value: String?): Boolean = synchronized(stores) {
        val p = props()
        if (value == null) p.remove(key) else p.setProperty(key, value)
        file().outputStream().use { p.store(it, null) }
        true
    }

    private fun get(key: String, type: Char): String? = synchronized(stores) {
        // A key written as another type reads as absent here, whereas MMKV stores values without a
        // type tag.
        props().getProperty(key)?.takeIf { it.startsWith("$type:") }?.substring(2)
    }

    fun encode(key: String, value: String?) = put(key, value?.let { "s:$it" })

    fun encode(key: String, value: Boolean) = put(key, "b:$value")

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put(key, null)
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return put(key, "p:${value.javaClass.name}:" + Base64.getEncoder().encodeToString(parcel.marshall()))
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String, defaultValue: String? = null): String? = get(key, 's') ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = get(key, 'b')?.toBoolean() ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        // a value stored as another Parcelable class reads as absent
        val bytes = Base64.getDecoder().decode(get(key, 'p')?.removePrefix("${tClass.name}:")?.takeIf { ':' !in it } ?: return null)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return (tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun remove(key: String): MMKV = apply { put(key, null) }

    fun clearAll() { synchronized(stores) { props().clear(); file().delete() } }
}
