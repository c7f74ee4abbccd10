// Clash core stand-in: the common module's intent helpers.
package com.github.kr328.clash.common.util

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.Global
import kotlin.reflect.KClass

val KClass<*>.intent: Intent get() = Intent(Global.application, java)

@JvmName("intentOf")
fun KClass<*>.getIntent(): Intent = intent

fun Context.getIntent(kClass: KClass<*>): Intent = Intent(this, kClass.java)

inline fun <reified T : Context> Context.getIntent(): Intent = Intent(this, T::class.java)
