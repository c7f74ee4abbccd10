// Clash core stand-in: the service module's broadcast and TLS helpers (TLS: the platform's default trust).
package com.github.kr328.clash.service.util

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.constants.Intents
import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

fun Context.sendBroadcastSelf(intent: Intent) = sendBroadcast(intent.setPackage(packageName))

fun Context.sendServiceRecreated() = sendBroadcastSelf(Intent(Intents.ACTION_SERVICE_RECREATED))

private val trustManagers: Array<TrustManager> by lazy {
    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }.trustManagers
}

fun customTrustManager(builder: OkHttpClient.Builder): Array<TrustManager> = trustManagers

fun customSslSocketFactory(builder: OkHttpClient.Builder): SSLSocketFactory =
    SSLContext.getInstance("TLS").apply { init(null, trustManagers, null) }.socketFactory

fun customHostnameVerifier(builder: OkHttpClient.Builder): HostnameVerifier = OkHostnameVerifier
