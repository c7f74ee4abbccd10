// stand-in for Toaster (com.hjq.toast): shows an android.widget.Toast with the style's layout and the text
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

object Toaster {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun show(params: ToastParams) {
        // Before init this stub drops the toast silently, unlike Toaster, which throws
        // IllegalStateException.
        val app = application ?: return
        val show = Runnable {
            val toast = Toast(app)
            toast.setText(params.text)
            params.style?.let { style ->
                val view = LayoutInflater.from(app).inflate(style.layoutId, null)
                (view.findViewById(android.R.id.message) as? TextView ?: view as? TextView)?.text = params.text
                toast.view = view
                toast.setGravity(style.gravity, style.xOffset, style.yOffset)
            }
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
