// stand-in for the language helper's idle handler (languages): applies the app locale to the app's resources once the main thread is idle
package languages

import android.content.Context
import android.os.MessageQueue

class LanguageIdleHandler(private val context: Context) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        Languages.update(context.resources, Languages.getAppLanguage(context))
        return false
    }
}
