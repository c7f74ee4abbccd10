/*
 * Sets up the Android application when a process starts: language handling, the app-wide dark
 * theme, dependency injection, key-value storage, toasts and the native core. attachBaseContext
 * hands super a context produced by Languages.attach and then calls Global.init, before onCreate
 * runs initialization. initialization does its language setup once, installs a listener that
 * recreates tracked activities when the locale changes, starts Koin, MMKV and Toaster, and ends
 * with initCore. initCore then takes a different path depending on which process of the app is
 * running.
 */
package com.mt

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.OooO0OO_2
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.compat.getCurrentProcessName
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.util.sendServiceRecreated
import com.hjq.toast.Toaster
import com.mt.data.ENV
import com.mt.di.appModule
import com.mt.remote.Remote
import com.mt.utils.ApplicationObserver
import com.mt.utils.clashDir
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.io.File
import java.util.Locale
import languageconfig.LanguageConfig
import languages.LanguageActivityCallbacks
import languages.LanguageChangeListener
import languages.LanguageIdleHandler
import languages.Languages
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : MultiDexApplication() {

    override fun attachBaseContext(base: Context) {
        // Super receives the context returned by Languages.attach rather than base itself, and
        // Global.init runs only after that attach has completed.
        super.attachBaseContext(Languages.attach(base))
        Global.init(this)
    }

    fun finalize() {
        Global.destroy()
    }

    override fun onCreate() {
        super.onCreate()
        initialization()
    }

    private fun extractGeoFiles() {
        clashDir.mkdirs()
        val myInfo = packageManager.getPackageInfo(packageName, 0)
        val validModifiedTime = myInfo.lastUpdateTime
        // target file name to asset name
        val files = listOf<Pair<String, String>>()
        for ((file, asset) in files) {
            val target = File(clashDir, file)
            if (target.exists() && target.lastModified() < validModifiedTime) {
                target.delete()
            }
            if (!target.exists()) {
                target.outputStream().use { output ->
                    assets.open(asset).use { input ->
                        input.copyTo(output)
                    }
                }
            }
        }
    }

    private fun initCore() {
        // This is the first use of Core, so Core's init block loads its native libraries before
        // this call and before any other Core function can run.
        Core.init(this)
        val process = getCurrentProcessName()
        extractGeoFiles()

        Log.d("Process $process started")

        // Only the process whose name equals the package name launches Remote; every other process
        // of this app sends the service-recreated signal instead.
        if (process == packageName) {
            Remote.launch()
        } else {
            sendServiceRecreated()
        }
    }

    private fun initialization() {
        // Languages.application acts as a run-once flag: the first call stores this app and does
        // the one-time setup, and later calls go straight to the listener registration below.
        if (Languages.application == null) {
            Languages.application = this
            OooO0OO_2.OooOOo0(this)
            this.registerActivityLifecycleCallbacks(LanguageActivityCallbacks())
            // From Android 13 the per-app locale lives in LocaleManager. An empty list means the
            // app follows the system, and a one-entry list pins the saved app language. If the
            // service is null, this step is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val localeManager = getSystemService(LocaleManager::class.java)
                if (localeManager != null) {
                    if (LanguageConfig.isFollowSystem(this)) {
                        // 清空 App 内的语言设置，设置为跟随系统
                        localeManager.applicationLocales = LocaleList.getEmptyLocaleList()
                    } else {
                        localeManager.applicationLocales = LocaleList(Languages.getAppLanguage(this))
                    }
                }
            }
            // The handler is added to the current thread's message queue, so LanguageIdleHandler
            // runs when that queue next runs out of messages.
            Looper.myQueue().addIdleHandler(LanguageIdleHandler(this))
        }

        // This runs outside the run-once guard, so each call replaces the listener. An app-locale
        // change always recreates every activity in ApplicationObserver.createdActivities. A
        // system-locale change does so only while LanguageConfig.isFollowSystem returns true.
        Languages.setOnLanguageListener(object : LanguageChangeListener {
            override fun onAppLocaleChange(oldLocale: Locale, newLocale: Locale) {
                Log.i("监听到应用切换了语种，旧语种：$oldLocale$newLocale")
                for (activity in ApplicationObserver.createdActivities) {
                    // 通知所有 Activity 重新创建
                    activity.recreate()
                }
            }

            override fun onSystemLocaleChange(oldLocale: Locale, newLocale: Locale) {
                val followSystem = LanguageConfig.isFollowSystem(this@App)
                Log.i("监听到系统切换了语种，旧语种：$oldLocale$newLocale，是否跟随系统：$followSystem")
                if (LanguageConfig.isFollowSystem(this@App)) {
                    for (activity in ApplicationObserver.createdActivities) {
                        // 通知所有 Activity 重新创建
                        activity.recreate()
                    }
                }
            }
        })
        // 固定使用深色模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        // Koin, MMKV and Toaster are all set up before initCore, so they are ready by the time
        // initCore runs.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        // MMKV keeps its files in ENV.APP.MMKV_CACHE_FOLDER, and LevelNone turns off its logging.
        MMKV.initialize(
            this, ENV.APP.MMKV_CACHE_FOLDER, MMKVLogLevel.LevelNone
        )
        Toaster.init(this)
        initCore()
    }
}
