/*
 * Compose color constants for the app theme, each built from a hex string parsed by toColorInt or
 * from a packed ARGB literal. Several entries hold the same value. ThemeColor and Purple500 are
 * equal, and so are GrayBack and searchBack. Editing one of these leaves its twin unchanged. The
 * exception is selectedPurchaseStroke, which refers to PurchaseItemBackSelected and follows it.
 */
package com.bramerel.gallery.photo.albums.theme

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt

val Purple500 = Color(("#1e90ff").toColorInt())
/**
 * Wraps the packed value of Color.Black, so this is the same color as Color.Black.
 */
val Black = Color(Color.Black.value)
val ThemeColorDark = Color(("#196CDF").toColorInt())
val ThemeColor = Color(("#1e90ff").toColorInt())
val lightGrayText = Color(("#F8F8F8").toColorInt())
/**
 * toColorInt reads eight-digit strings as alpha first, then red, green and blue, so the first two
 * digits here set the transparency.
 */
val ThemeColorTransparent = Color(("#14027BFF").toColorInt())
val PurchaseItemBackSelected = Color(("#040F21").toColorInt())
val selectedPurchaseStroke = PurchaseItemBackSelected
val unSelectedPurchaseStroke = Color(("#5C5C5C").toColorInt())
val PurchaseItemBackUnSelected = Color(("#171717").toColorInt())
val Privacy_BOX = Color(("#F7FBFF").toColorInt())
val MainBack = Color(("#EFF4FA").toColorInt())
val GrayBack = Color(("#f8f8f8").toColorInt())
val GrayBackLanguage = Color(("#66EBE8E8").toColorInt())
val disabledColor = Color(("#4D000000").toColorInt())
val searchBack = Color(("#f8f8f8").toColorInt())
val questionsOutline = Color(("#f6f6f6").toColorInt())
val searchIcon = Color(("#B7B8B9").toColorInt())
val lightGray = Color(("#a4a4a4").toColorInt())
val darkGray = Color(("#A9A9A9").toColorInt())
val splashAdsText = Color(("#404040").toColorInt())
val lightBlack = Color(("#454545").toColorInt())
val homeTabBack = Color(("#E8EEF4").toColorInt())
val dividerGray = Color(("#E0E0E0").toColorInt())
/**
 * Long literals are packed ARGB, and the leading FF means fully opaque.
 */
val MyCustomColor1 = Color(0xFFBB86FC)
val MyCustomColor2 = Color(0xFF6200EE)
val MyCustomAccent = Color(0xFFFFA000)
