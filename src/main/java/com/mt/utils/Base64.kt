/*
 * Thin extension wrappers that turn bytes or UTF-8 text into Base64 and back through
 * android.util.Base64, plus URL form encoding through java.net. Each function passes its receiver
 * and flags straight through, so the caller's flags decide details such as line wrapping.
 */
package com.mt.utils

import java.io.UnsupportedEncodingException
import kotlin.text.Charsets

/**
 * 把ByteArray转换为Base64编码的String
 */
fun ByteArray.base64Encode2String(flags: Int = android.util.Base64.DEFAULT): String {
    // With the default flags the output has a line break every 76 characters; pass NO_WRAP to get
    // a single-line string.
    return android.util.Base64.encodeToString(this, flags)
}

/**
 * 把ByteArray转换为Base64编码的String
 */
fun ByteArray.base64EncodeToString(flags: Int = android.util.Base64.DEFAULT): String {
    return android.util.Base64.encodeToString(this, flags)
}

/**
 * 把String转换为Base64编码的String
 */
fun String.base64Encode2String(flags: Int = android.util.Base64.DEFAULT): String {
    return android.util.Base64.encodeToString(toByteArray(Charsets.UTF_8), flags)
}

/**
 * 把ByteArray转换为Base64编码的ByteArray
 */
fun ByteArray.base64Encode(flags: Int = android.util.Base64.DEFAULT): ByteArray {
    return android.util.Base64.encode(this, flags)
}

/**
 * 把Base64编码的String解码为ByteArray
 */
fun String.base64Decode(flags: Int = android.util.Base64.DEFAULT): ByteArray {
    return android.util.Base64.decode(this, flags)
}

/**
 * 把Base64编码的String解码为String
 */
fun String.base64DecodeToString(flags: Int = android.util.Base64.DEFAULT): String {
    // The decoded bytes are read as UTF-8, and the decoder throws IllegalArgumentException on
    // malformed Base64 input.
    return String(android.util.Base64.decode(this, flags), Charsets.UTF_8)
}

/**
 * 把Base64编码的ByteArray解码为ByteArray
 */
fun ByteArray.base64Decode(flags: Int = android.util.Base64.DEFAULT): ByteArray {
    return android.util.Base64.decode(this, flags)
}

/**
 * 把String编码为url格式
 */
@Throws(UnsupportedEncodingException::class)
fun String.urlEncode(enc: String): String {
    // This is form encoding, so a space becomes '+' rather than %20, and an unknown charset name
    // in enc throws.
    return java.net.URLEncoder.encode(this, enc)
}

/**
 * 把url格式的String解码
 */
@Throws(UnsupportedEncodingException::class)
fun String.urlDecode(enc: String): String {
    return java.net.URLDecoder.decode(this, enc)
}
