// stand-in for the language helper's system-locale watcher: reports system locale changes to the Languages listener
package com.bumptech.glide

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import languages.Languages

object OooO0OO_2 {
    @JvmStatic
    fun OooOOo0(context: Context) {
        var system = Languages.getSystemLanguage()
        context.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val locale = Languages.getSystemLanguage()
                if (locale == system) return
                val old = system
                system = locale
                Languages.listener?.onSystemLocaleChange(old, locale)
            }

            override fun onLowMemory() {}
        })
    }
}
