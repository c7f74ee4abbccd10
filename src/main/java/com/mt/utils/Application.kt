/*
 * Checks whether the installed package contains native code for this device. It opens the package
 * files as zip archives, takes an ABI name from each entry path that matches a regex, and
 * intersects those names with the device's supported ABIs. Any exception while reading makes the
 * check return false.
 */
package com.mt.utils

import android.content.Context
import android.os.Build
import com.google.firebase.OooO0O0_2
import java.io.File
import java.util.zip.ZipFile

/**
 * Checks that the installed APK files contain entries for at least one ABI supported by this device.
 */
@Suppress("DEPRECATION")
fun Context.verifyApk(): Boolean {
    return try {
        val appInfo = applicationInfo
        // When split APKs exist, only the splits are scanned and the base sourceDir is skipped;
        // otherwise only the base is scanned.
        val sourcePaths = appInfo.splitSourceDirs ?: arrayOf(appInfo.sourceDir)
        val regex = Regex(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        val supportedABIs = Build.SUPPORTED_ABIS.toSet()
        val residentABIs = sourcePaths
            .asSequence()
            .filter { File(it).exists() }
            .flatMap { path ->
                ZipFile(path).use { it.entries().toList() }.asSequence()
            }
            .mapNotNull { zipEntry ->
                regex.matchEntire(zipEntry.name)
            }
            .mapNotNull {
                // Capture group 1 of the pattern supplies the ABI name; a match without that group
                // is dropped.
                it.groups[1]?.value
            }.toSet()
        val commonABIs = supportedABIs.intersect(residentABIs)
        commonABIs.isNotEmpty()
    } catch (e: Exception) {
        // An unreadable or corrupt archive, or a bad pattern, makes the check fail rather than
        // crash.
        false
    }
}
