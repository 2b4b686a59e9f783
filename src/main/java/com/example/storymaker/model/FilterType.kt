package com.example.storymaker.model

/**
 * These nullable slots start null and must be assigned before use.
 */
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
