/*
 * Stores and reads a set of typed values as Intent extras, so screens can pass account and message
 * data to each other. Each property's getter reads its extra under a key computed by
 * OooO0O0_2.OooOOO0, and its setter writes under a key from the same call. The setters are
 * file-private, so code outside this file writes only through the chainable functions at the
 * bottom. Each of those functions sets one property on the receiver and returns that same Intent,
 * so calls can be strung together before launching. ifOk runs handling of a returned result only
 * when it reports RESULT_OK.
 */
package com.mt.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.firebase.OooO0O0_2

/**
 * String getters return null when the extra is absent, so callers must handle a missing value.
 */
var Intent.auth: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        // A null value writes nothing, so an extra already present under the key is kept rather
        // than cleared.
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.token: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

/**
 * Although this is typed Long?, the getter never yields null: getLongExtra returns the 0L default
 * when the extra is missing, so a missing value and a stored 0 look the same.
 */
var Intent.traffic: Long?
    get() = getLongExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0L)
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.time: Long?
    get() = getLongExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0L)
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

/**
 * Like the other Int getters, a missing extra reads as 0. For example, an Intent built without
 * balance(...) reports a balance of 0.
 */
var Intent.balance: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.name: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.email: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.admin: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.title: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.content: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.id: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.remindTraffic: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.remindExpire: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.tradeNo: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.tg: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

var Intent.moneyCode: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) {
        if (value != null) {
            putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
        }
    }

/**
 * Being inline, this lets block use a non-local return. data is passed through as-is and may be
 * null even on RESULT_OK. Any other result code, including RESULT_CANCELED, skips block entirely.
 */
inline fun ActivityResult.ifOk(block: (Intent?) -> Unit) {
    if (resultCode == Activity.RESULT_OK) {
        block(data)
    }
}

/**
 * apply runs the assignment on the receiver and returns it, so intent.title("a").content("b")
 * changes and returns one Intent.
 */
fun Intent.title(title: String) = apply { this.title = title }
fun Intent.content(content: String) = apply { this.content = content }

fun Intent.auth(auth: String) = apply { this.auth = auth }
fun Intent.token(token: String) = apply { this.token = token }
fun Intent.traffic(traffic: Long) = apply { this.traffic = traffic }
fun Intent.time(time: Long) = apply { this.time = time }
fun Intent.balance(balance: Int) = apply { this.balance = balance }
fun Intent.name(name: String) = apply { this.name = name }
/**
 * This is the only builder that takes a nullable argument. Passing null leaves the Intent
 * unchanged because of the setter's null check.
 */
fun Intent.email(email: String?) = apply { this.email = email }
fun Intent.admin(admin: Int) = apply { this.admin = admin }
fun Intent.id(id: Int) = apply { this.id = id }
fun Intent.remindTraffic(remindTraffic: Int) = apply { this.remindTraffic = remindTraffic }
fun Intent.remindExpire(remindExpire: Int) = apply { this.remindExpire = remindExpire }
fun Intent.tradeNo(tradeNo: String) = apply { this.tradeNo = tradeNo }
fun Intent.tg(tg: String) = apply { this.tg = tg }
/**
 * Each call overwrites any earlier value under its key, because putExtra replaces an existing
 * entry.
 */
fun Intent.moneyCode(moneyCode: String) = apply { this.moneyCode = moneyCode }
