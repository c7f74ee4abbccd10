// stand-in for the language helper (languages): keeps the app locale, wraps contexts with it and reports changes
package languages

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale
import languageconfig.LanguageConfig

object Languages {
    @JvmStatic
    var application: Application? = null

    internal var listener: LanguageChangeListener? = null

    @JvmStatic
    fun setOnLanguageListener(listener: LanguageChangeListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun getSystemLanguage(): Locale = Resources.getSystem().configuration.locales[0]

    @JvmStatic
    fun getAppLanguage(context: Context): Locale = LanguageConfig.getAppLocale(context) ?: getSystemLanguage()

    @JvmStatic
    fun setAppLanguage(context: Context, locale: Locale) = change(context, locale)

    @JvmStatic
    fun setSystemLanguage(context: Context) = change(context, null)

    private fun change(context: Context, locale: Locale?) {
        val old = getAppLanguage(context)
        LanguageConfig.setAppLocale(context, locale)
        val new = getAppLanguage(context)
        update(context.applicationContext.resources, new)
        if (old != new) listener?.onAppLocaleChange(old, new)
    }

    @JvmStatic
    fun attach(context: Context): Context {
        val locale = getAppLanguage(context)
        if (context.resources.configuration.locales[0] == locale) return context
        val config = Configuration(context.resources.configuration).apply { setLocales(LocaleList(locale)) }
        return context.createConfigurationContext(config)
    }

    @Suppress("DEPRECATION")
    internal fun update(resources: Resources, locale: Locale) {
        if (resources.configuration.locales[0] == locale) return
        val config = Configuration(resources.configuration).apply { setLocales(LocaleList(locale)) }
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
