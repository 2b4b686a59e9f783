/*
 * Date helpers built on SimpleDateFormat, using the default locale and time zone. They format
 * epoch milliseconds as month, year or full date text and check whether a date falls in the past
 * week or is an anniversary of today. isBetweenCurrentDate compares against the day strings from
 * lastWeekData and todayDate, which it parses back into dates at midnight.
 */
package com.example.storymaker.data.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The receiver is ignored, and the result is the date seven days before now, in dd.MMM.yyyy form.
 */
fun String.lastWeekData(): String {
    val dateFormat = SimpleDateFormat("dd.MMM.yyyy")
    val cal: Calendar = Calendar.getInstance()
    cal.add(Calendar.DATE, -7)
    return dateFormat.format(Date(cal.timeInMillis))
}

fun formatDate(time: Long): String {
    val token = Date(time)
    val pattern = "dd MMMM yyyy"
    return SimpleDateFormat(pattern).format(token)
}

fun Long.toMonth(): String {
    val token = Date(this)
    val pattern = "MMM"
    // Gives the text Story of followed by the short month name.
    return "Story of " + SimpleDateFormat(pattern).format(token)
}

fun Long.toOnlyMonth(): String {
    val token = Date(this)
    val pattern = "MMMM"
    return SimpleDateFormat(pattern).format(token)
}

fun Long.toOnlyYear(): String {
    val token = Date(this)
    val pattern = "yyyy"
    return SimpleDateFormat(pattern).format(token)
}

fun Long.toMonthAndYear(): String {
    val token = Date(this)
    val pattern = "MMMM yyyy"
    val format = SimpleDateFormat(pattern)
    format.format(this)
    return format.format(token)
}

/**
 * True only when the date shares today's day and month but not its full date, meaning the same
 * calendar day in another year. Today itself gives false.
 */
fun Long.isOldMemory(): Boolean {
    val calendar = Calendar.getInstance()

    val simpleformat = SimpleDateFormat("dd MMM yyyy")
    val storyDate = simpleformat.format(Date(this))
    val currentDate = simpleformat.format(calendar.timeInMillis)
    return if (storyDate != currentDate) {
        val simpleformat1 = SimpleDateFormat("dd MMM")
        val storyDate1 = simpleformat1.format(Date(this))
        val currentDate1 = simpleformat1.format(calendar.timeInMillis)

        storyDate1 == currentDate1
    } else {
        false
    }
}

fun todayDate(): String {
    val dateFormat = SimpleDateFormat("dd.MMM.yyyy")
    val today: Calendar = Calendar.getInstance()
    return dateFormat.format(Date(today.timeInMillis))
}

@Throws(ParseException::class)
fun Date.isBetweenCurrentDate(): Boolean {
    val sdf: SimpleDateFormat = SimpleDateFormat("dd.MMM.yyyy")
    val cal: Calendar = Calendar.getInstance()
    cal.add(Calendar.DATE, -7)
    // Parsing the day strings gives midnight at the start of each day.
    val start = sdf.parse("".lastWeekData())
    val end = sdf.parse(todayDate())
    val todays = sdf.format(this)
    // End is midnight today, so times later today fail this strict test. isInclude compares whole
    // days so that the start day and today both count.
    val result = this.after(start) && this.before(end)
    val isInclude =
        todays == sdf.format(start) || todays == sdf.format(end)

    println("both date : start ---> ${start}")
    println("both date : end -----> ${end}")
    println("both date : todays --> ${this}")
    println("both date : result --> ${(result || isInclude)}")
    println("both date : **********************************")
    return (result || isInclude)
}
