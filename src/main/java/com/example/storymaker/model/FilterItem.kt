/*
 * Pairs a drawable resource id and display name with its FilterType.
 */
package com.example.storymaker.model

data class FilterItem(val imgRes: Int, val name: String, val type: FilterType)
