// stand-in for the Crisp chat SDK (im.crisp.client.external): keeps what it was given
package im.crisp.client.external

import android.content.Context

/**
 * Only records the values, unlike the Crisp SDK, which opens a chat session and sends them.
 */
object Crisp {
    var websiteId: String? = null; private set
    var tokenId: String? = null; private set
    var userEmail: String? = null; private set
    var userNickname: String? = null; private set
    val sessionStrings = HashMap<String, String>()

    @JvmStatic fun configure(context: Context, websiteId: String) { this.websiteId = websiteId }

    @JvmStatic fun resetChatSession(context: Context) {
        tokenId = null; userEmail = null; userNickname = null; sessionStrings.clear()
    }

    @JvmStatic fun setTokenID(context: Context, tokenId: String?) { this.tokenId = tokenId }

    @JvmStatic fun setUserEmail(email: String) { userEmail = email }

    @JvmStatic fun setUserNickname(nickname: String) { userNickname = nickname }

    @JvmStatic fun setSessionString(key: String, value: String) { sessionStrings[key] = value }
}
