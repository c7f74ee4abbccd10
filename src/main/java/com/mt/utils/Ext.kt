/*
 * Top-level extension helpers shared across the app: empty-state views, clipboard, byte-size and
 * price formatting, JSON request bodies, link styling, popup menus, countdowns, browser launching,
 * and dp, color, string and visibility shortcuts. Helpers that take no Context get the application
 * Context from appContext(), which reads it from Koin's global container, so Koin must be started
 * before they run. Size and price formatting both go through Double.format.
 */
package com.mt.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ViewEmptyBinding
import java.text.NumberFormat
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.launchIn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext

/**
 * 空状态视图；msg 为空时隐藏文字，否则显示并响应点击
 * @return View
 */
fun Context.inflateStateView(
    @RawRes lottieRaw: Int,
    msg: String = "",
    click: () -> Unit = {},
): View {
    // The binding is inflated without a parent, so the caller must attach the returned root to a
    // layout.
    ViewEmptyBinding.inflate(LayoutInflater.from(this)).let {
        it.lottieAnim.apply {
            setAnimation(lottieRaw)
        }
        it.msgTv.apply {
            // Whitespace-only text also hides the label, and INVISIBLE still keeps its space in
            // the layout.
            if (msg.isBlank()) {
                invisible()
            } else {
                visible()
                text = msg
                setOnClickListener {
                    click()
                }
            }
        }
        return it.root
    }
}

fun appContext(): Context {
    // GlobalContext.get() throws if Koin has not been started, and get() resolves whatever Context
    // is registered there.
    return GlobalContext.get().get()
}

fun String?.copyToClipboard() {
    // Null or empty input shows an error toast without touching the clipboard, while blank but
    // non-empty text is still copied.
    if (!this.isNullOrEmpty()) {
        try {
            val clipboard = appContext().getSystemService(
                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            ) as ClipboardManager
            // The text is used as both the clip label and its content.
            val clip = ClipData.newPlainText(this, this)
            clipboard.setPrimaryClip(clip)
            toastSuccess(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            toastError(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    } else {
        toastError(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }
}

/**
 * 自动显示：按 1024 的幂换算，最多两位小数
 * @receiver Double
 * @return String
 */
fun Double.flowAutoShow(): String {
    val decMax = 2
    return when {
        // The thresholds are powers of 1024 checked from largest to smallest, so the first match
        // picks the unit, and abs keeps negative values in the same unit. For example, 1536.0
        // falls below 1048576 and reaches the 1024 branch, giving 1536/1024 = "1.5 KB", while
        // 1023.0 gives "1023 B".
        abs(this) >= 1125899906842624L -> {
            "${(this / 1125899906842624L).format(decMax = decMax)} PB"
        }

        abs(this) >= 1099511627776L -> {
            "${(this / 1099511627776L).format(decMax = decMax)} TB"
        }

        abs(this) >= 1073741824L -> {
            "${(this / 1073741824L).format(decMax = decMax)} GB"
        }

        abs(this) >= 1048576L -> {
            "${(this / 1048576L).format(decMax = decMax)} MB"
        }

        abs(this) >= 1024L -> {
            "${(this / 1024L).format(decMax = decMax)} KB"
        }

        else -> {
            "${format(decMax = decMax)} B"
        }
    }
}

/**
 * 全参数
 * @receiver Double
 * @return String
 */
fun Double.format(
    intMin: Int? = null,/*最小整数位*/
    intMax: Int? = null,/*最大整数位*/
    decMin: Int? = null,/*最小小数位*/
    decMax: Int? = null,/*最大小数位*/
): String {
    // The number instance uses the default locale, so the decimal separator depends on the device.
    // A null argument leaves NumberFormat's own default for that limit.
    val numberInstance = NumberFormat.getNumberInstance()
    intMin?.let { numberInstance.minimumIntegerDigits = it }
    intMax?.let { numberInstance.maximumIntegerDigits = it }
    decMin?.let { numberInstance.minimumFractionDigits = it }
    decMax?.let { numberInstance.maximumFractionDigits = it }
    // With grouping off, 12345.6 prints as "12345.6" with no thousands separators.
    numberInstance.isGroupingUsed = false
    return numberInstance.format(this)
}

/**
 * @receiver Any
 * @return RequestBody
 */
val Any.asRequestBody: RequestBody
    get() = this.toJson().toRequestBody(
        com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
    )

/**
 * 包含给定子串时返回其之前的部分，否则原样返回
 * @receiver String?
 * @return String?
 */
fun String?.getBeforeAtSymbol(): String? = run {
    // When the marker is absent, takeIf yields null and the elvis returns the receiver unchanged,
    // and a null receiver returns null. substringBefore cuts at the first occurrence.
    this?.takeIf {
        it.contains(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }?.substringBefore(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: this
}


fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(this.text)
    // A URLSpan with the same url is set over each existing link's range, and it draws that range
    // without an underline in active_blue.
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = R.color.active_blue.getColor()
            }
        }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
    }
    // SpannableString copies the text, so the result must be assigned back for the change to show.
    this@removeLinksUnderline.text = spannable
}

fun View.showDynamicPopup(items: List<Pair<String, () -> Unit>>) {
    // The theme wrapper applies CustomPopupMenu only to this popup.
    val popupMenu = PopupMenu(ContextThemeWrapper(
        this.context,
        R.style.CustomPopupMenu
    ), this)

    // Each item's id and order equal its list index, which lets the click listener find its action
    // with items[itemId].
    items.forEachIndexed { index, (title, _) ->
        popupMenu.menu.add(0, index, index, title)
    }

    popupMenu.setOnMenuItemClickListener { menuItem ->
        items[menuItem.itemId].second.invoke()
        true
    }

    popupMenu.show()
}

/**
 * Returns the Job from launchIn, and cancelling it or the scope stops the countdown. The default
 * scope is a new Main scope that is not tied to any lifecycle.
 */
fun Int.startCountdownCoroutines(
    scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main),/*协程、协程作用域*/
    onTick: (Int) -> Unit = {},
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {},
) = flow {
    // Emits from the receiver down to 0 inclusive, with no delay after 0, so 3 emits 3, 2, 1, 0
    // over about three seconds. A negative receiver gives an empty range, so onFinish never runs.
    for (i in (0 until this@startCountdownCoroutines + 1).reversed()) {
        emit(i)
        if (i > 0) delay(1000)
    }
}

    .flowOn(Dispatchers.Default)
    .onStart { onStart() }
    .onEach {
        // Emission runs on Default, but these callbacks run in the collecting scope. onTick also
        // receives 0, just before onFinish.
        onTick(it)
        if (it == 0) onFinish()
    }
    .launchIn(scope)

fun String.isEmail(): Boolean = run {
    // This checks only that both substrings are present, with no other format validation.
    this.contains(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) &&
            this.contains(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

/**
 * 价格除以 100，保留两位小数
 * @receiver Int?
 * @return String
 */
inline fun Int?.toPriceShow(): String = run {
    // Dividing by a Double avoids integer division: 1999 becomes "19.99" and 5 becomes "0.05".
    if (this == null) com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) else
        (this / 100.toDouble()).format(
            decMin = 2,
            decMax = 2
        )
}

fun Context.openInBrowser(
    url: String?
) {
    url?.takeIf {
        it.isNotBlank()
    }?.let {
        Uri.parse(it)
    }?.let {
        try {
            startActivity(
                Intent(
                    com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                    it
                ).also {
                    // NEW_TASK lets this start from a non-Activity context such as the application
                    // context, and a failure to start is printed, not rethrown.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

val Int.dp: Int
    get() = run {
        ((this * getDisplayMetrics().density + 0.5f).toInt())
    }

fun getDisplayMetrics(): DisplayMetrics {
    return appContext().resources.displayMetrics
}

/**
 * The receiver must be a color resource id, not a color value.
 */
fun Int.getColor(): Int {
    return ContextCompat.getColor(appContext(), this)
}

fun getString(@StringRes id: Int): String {
    return appContext().resources.getString(id)
}

fun View.visible(): View {
    visibility = View.VISIBLE
    return this
}

fun View.invisible(): View {

    visibility = View.INVISIBLE
    return this
}

fun View.gone(): View {

    visibility = View.GONE
    return this
}

/**
 * Each call builds a new ImageLoader with SVG decoding.
 */
fun Context.svgLoader(): ImageLoader = ImageLoader
    .Builder(this)
    .components {
        add(SvgDecoder.Factory())
    }
    .build()

fun Long?.matchTrafficUnlimited(): String = run {
    // With mtConfig null, the left side is null, so a null receiver matches and gets the
    // R.string.unlimited text. With a config present and no match, a null receiver prints "null".
    if ( ConfigHelper.mtConfig?.trafficUnlimited?.value==this) {
        ConfigHelper.mtConfig?.trafficUnlimited?.text ?: appContext().getString(R.string.unlimited)
    }else {
        "${this}"
    }
}
