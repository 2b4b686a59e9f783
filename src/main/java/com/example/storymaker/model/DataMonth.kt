/*
 * Mutable display entry for one month, with month and year stored as strings.
 */
package com.example.storymaker.model

data class DataMonth(
    var monthTitle: String,
    var monthSubtitle: String,
    var monthCover: String,
    var month: String,
    var year: String
)
