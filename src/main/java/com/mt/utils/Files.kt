/*
 * Builds File paths for a directory under filesDir and one under cacheDir, plus a config file
 * name, using names from OooOOO0. Each getter resolves the path again on every access and creates
 * nothing on disk.
 */
package com.mt.utils

import android.content.Context
import java.io.File

val Context.clashDir: File get() {
    return filesDir.resolve(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

val Context.logsDir: File get() {
    return cacheDir.resolve(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

val clashConfigFilename: String get() = com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
