/*
 * Extension helpers for formatting epoch-millisecond timestamps, chiefly formatQQTime, which picks
 * a relative or absolute label by testing, in order, same year, same day, yesterday and same week.
 * Each date test formats both the target and the current time with one pattern and compares the
 * strings, or compares Calendar fields. The patterns and fixed labels come from calls to OooOOO0,
 * so the exact output text is set there. The duration constants are plain millisecond counts, and
 * minutesAgo uses the minute one.
 */
package com.mt.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.format(format: String): String =
    SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * Branch order matters because the first matching case wins: a time from today is never labelled
 * as yesterday or this week, and anything outside the current year skips the relative labels
 * entirely.
 */
fun Long.formatQQTime(): String {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = this@formatQQTime
    }
    return when {
        calendar.time.isSameYear() -> {
            val sdf = SimpleDateFormat(
                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                Locale.CHINA
            )
            when {
                calendar.time.isSameDay() -> {
                    // Measured from the system clock at call time, so a future timestamp gives
                    // zero or a negative count and falls into the minutesAgo <= 1 case.
                    val minutesAgo = minutesAgo()
                    when {
                        minutesAgo >= 60 -> {
                            sdf.format(calendar.time)
                        }
                        minutesAgo <= 1 -> {
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        }
                        else -> {
                            "$minutesAgo"
                        }
                    }
                }
                calendar.time.isYesterday() -> {
                    "${""}${sdf.format(calendar.time)}"
                }
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so each weekday
                // gets its own label from OooOOO0, followed by a space and the time formatted with
                // sdf.
                calendar.time.isSameWeek() -> {
                    "${
                        if (calendar.get(Calendar.DAY_OF_WEEK) == 2)
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        else if (calendar.get(Calendar.DAY_OF_WEEK) == 3)
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        else if (calendar.get(Calendar.DAY_OF_WEEK) == 4)
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        else if (calendar.get(Calendar.DAY_OF_WEEK) == 5)
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        else if (calendar.get(Calendar.DAY_OF_WEEK) == 6)
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        else if (calendar.get(Calendar.DAY_OF_WEEK) == 7)
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        else if (calendar.get(Calendar.DAY_OF_WEEK) == 1)
                            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        else
                            null
                    } ${sdf.format(calendar.time)}"
                }
                else -> {
                    SimpleDateFormat(
                        com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                        Locale.CHINA
                    ).format(calendar.time)
                }
            }
        }
        else -> {
            SimpleDateFormat(
                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                Locale.CHINA
            ).format(calendar.time)
        }
    }
}

const val MINUTE_OF_MILLISECOND = 60_000L

const val HOUR_OF_MILLISECOND = 3_600_000L

const val DAY_OF_MILLISECOND = 86_400_000L

/**
 * Thirty days: 30 × 86,400,000 = 2,592,000,000.
 */
const val MONTH_OF_MILLISECOND = 2592_000_000L

/**
 * Integer division truncates, so 119,999 ms ago counts as 1 minute.
 */
private fun Long.minutesAgo() =
    ((System.currentTimeMillis() - this) / MINUTE_OF_MILLISECOND).toInt()

/**
 * 获取 [days]天后 的时间。如果[days]为负数，则为 [days]天前 的时间
 */
private fun Date.getNextDay(days: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    // Calendar.add carries into the month and year, so adding 1 to Dec 31 gives Jan 1 of the next
    // year.
    c.add(Calendar.DATE, days)
    return c.time
}

/**
 * 判断两个日期是否相同。
 * @param format SimpleDateFormat#applyPattern
 * @return 相同返回true，不相同返回false.
 * */
private fun Date.isEqualsDate(target: Date, format: String): Boolean {
    // Dates count as equal when their text under the pattern matches, so the pattern sets the
    // precision: any field it omits is ignored.
    return SimpleDateFormat(format, Locale.getDefault()).format(this) ==
            SimpleDateFormat(format, Locale.getDefault()).format(target)
}

/**
 * 判断是否是今天
 * */
private fun Date.isSameDay(): Boolean {
    return isEqualsDate(Date(), com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

/**
 * 判断是否是今年
 * */
private fun Date.isSameYear(): Boolean {
    return isEqualsDate(Date(), com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

/**
 * 判断是否是本周
 * */
private fun Date.isSameWeek(): Boolean {
    var result = false
    // WEEK_OF_YEAR numbers repeat every year, so the year is checked first. Week boundaries follow
    // the default-locale Calendar.
    if (isSameYear()) {
        val now = Calendar.getInstance()
        val currentWeek = now[Calendar.WEEK_OF_YEAR]
        val calendar = Calendar.getInstance()
        calendar.time = this
        val dateWeek = calendar[Calendar.WEEK_OF_YEAR]
        result = dateWeek == currentWeek
    }
    return result
}

/**
 * 判断是否是昨天
 * */
private fun Date.isYesterday(): Boolean {
    // Moving the date one day forward and testing for today is the same as asking whether the date
    // was yesterday.
    return getNextDay(1).isSameDay()
}
