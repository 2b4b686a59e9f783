/*
 * Converts between English month names and zero-based Calendar month indices, parses "Month Year"
 * text, splits epoch milliseconds into year, month and day, and buckets StoriesModel items by day.
 * getYearMonthDay and storiesByDay use one private Calendar instance, and each call overwrites its
 * time before reading it.
 */
package com.example.storymaker.data.util

import com.example.storymaker.model.StoriesModel
import java.util.Calendar

/**
 * Maps a zero-based Calendar.MONTH index to its English name. MONTH_MAP below holds the same pairs
 * reversed.
 */
val MONTH_MAP1 = mapOf(
    0 to "January",
    1 to "February",
    2 to "March",
    3 to "April",
    4 to "May",
    5 to "June",
    6 to "July",
    7 to "August",
    8 to "September",
    9 to "October",
    10 to "November",
    11 to "December",
)
val MONTH_MAP = mapOf(
    "January" to 0,
    "February" to 1,
    "March" to 2,
    "April" to 3,
    "May" to 4,
    "June" to 5,
    "July" to 6,
    "August" to 7,
    "September" to 8,
    "October" to 9,
    "November" to 10,
    "December" to 11,
)

private val calendar = Calendar.getInstance()

/**
 * Returns (year, month) with a zero-based month, so "May 7" gives (7, 4). It returns null unless
 * there are exactly two single-space-separated parts, the name matches a MONTH_MAP key exactly
 * (case-sensitive), and the second part parses as an Int.
 */
fun parseMonthYear(selectedMonth: String): Pair<Int, Int>? {
    val parts = selectedMonth.split(" ")
    if (parts.size != 2) return null

    val monthName = parts[0]
    val yearPart = parts[1]

    val month = MONTH_MAP[monthName] ?: return null
    val year = yearPart.toIntOrNull() ?: return null
    return year to month
}


/**
 * The month comes back zero-based, as Calendar.MONTH gives it, and is read in the calendar's
 * default time zone.
 */
fun Long.getYearMonthDay(): Triple<Int, Int, Int> {
    calendar.timeInMillis = this
    return Triple(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
}

/**
 * Groups photos by the day they were taken, in the order the days first come. As in
 * MonthViewModel, a day of 5 to 40 photos makes a story; the key is "year-month-day".
 */
fun List<StoriesModel>.storiesByDay(): Map<String, ArrayList<StoriesModel>> {
    val days = LinkedHashMap<String, ArrayList<StoriesModel>>()
    for (item in this) {
        val (year, month, day) = item.dateLong.getYearMonthDay()
        // The key month is shifted to one-based and nothing is zero-padded, so a March item gives
        // "year-3-day".
        days.getOrPut("$year-${month + 1}-$day") { ArrayList() }.add(item)
    }
    // filterValues builds a new LinkedHashMap, so the surviving days keep their first-seen order.
    return days.filterValues { it.size in 5..40 }
}
