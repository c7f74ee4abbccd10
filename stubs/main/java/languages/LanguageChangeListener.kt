// stand-in for the language helper's listener (languages)
package languages

import java.util.Locale

interface LanguageChangeListener {
    fun onAppLocaleChange(oldLocale: Locale, newLocale: Locale)
    fun onSystemLocaleChange(oldLocale: Locale, newLocale: Locale)
}
