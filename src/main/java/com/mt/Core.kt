/*
 * Bridges to native code. The four external functions are implemented in libraries that the init
 * block loads the first time Core is touched, so even the first call, such as init from App, finds
 * them already loaded.
 */
package com.mt

import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.OooO0O0_2

@Keep
object Core {
    external fun init(context: Context)

    external fun queryConfiguration(key: String): String

    external fun queryPath(name: String): String

    external fun queryDomain(name: String): String

    init {
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }
}
