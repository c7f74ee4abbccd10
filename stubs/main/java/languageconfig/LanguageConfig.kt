// stand-in for the language helper's settings (languageconfig): the chosen app locale or follow-system, in SharedPreferences
package languageconfig

import android.content.Context
import java.util.Locale

object LanguageConfig {
    private fun prefs(context: Context) = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)

    @JvmStatic
    fun isFollowSystem(context: Context) = prefs(context).getString("locale", null) == null

    internal fun getAppLocale(context: Context): Locale? = prefs(context).getString("locale", null)?.let(Locale::forLanguageTag)

    internal fun setAppLocale(context: Context, locale: Locale?) {
        prefs(context).edit().putString("locale", locale?.toLanguageTag()).apply()
    }
}
