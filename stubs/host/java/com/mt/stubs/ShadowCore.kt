// Stand-in for the native library behind com.mt.Core: a Robolectric shadow answering from system properties.
package com.mt.stubs

import android.content.Context
import com.mt.Core
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Core::class)
class ShadowCore {
    @Implementation
    fun init(context: Context) = Unit

    @Implementation
    fun queryConfiguration(key: String): String = key

    /** Control document path on the panel stand-in (system property `mt.panel.path`). */
    @Implementation
    fun queryPath(name: String): String = System.getProperty("mt.panel.path", "")

    /** Control domain, the panel stand-in's root URL (system property `mt.panel.domain`). */
    @Implementation
    fun queryDomain(name: String): String = System.getProperty("mt.panel.domain", "")
}
