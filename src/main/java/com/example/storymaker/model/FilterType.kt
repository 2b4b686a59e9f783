/*
 * Declares the filter kinds. The top-level nullable vars that follow reuse the constant names but
 * start as null and are separate from the enum constants.
 */
package com.example.storymaker.model

/**
 * The filters a story player can offer.
 */
enum class FilterType { NONE, CAMEO, GRAY, KUWAHARA, SNOW, LUT1, LUT2, LUT3, LUT4, LUT5 }

var SNOW: FilterType? = null
var NONE: FilterType? = null
var CAMEO: FilterType? = null
var LUT1: FilterType? = null
var LUT2: FilterType? = null
var LUT3: FilterType? = null
var LUT4: FilterType? = null
var LUT5: FilterType? = null
var KUWAHARA: FilterType? = null
var GRAY: FilterType? = null
