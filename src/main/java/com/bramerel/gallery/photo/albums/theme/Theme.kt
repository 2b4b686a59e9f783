/*
 * Supplies a second, app-specific palette next to Material 3 theming through a static composition
 * local. SignInWithGoogleTheme resolves either the light or the dark set of 66 color resources
 * into an ExtendedColors value. It provides that value to its content and wraps the content in
 * MaterialTheme with this package's typography and shapes. Composables under it read the palette
 * through MaterialTheme.extendedColors. Code outside any SignInWithGoogleTheme gets the fallback,
 * in which every slot is ThemeColor.
 */
package com.bramerel.gallery.photo.albums.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource
import com.bramerel.gallery.photo.albums.R

// Default used when no SignInWithGoogleTheme provides colors: every slot is the theme color.
private val LocalExtendedColors = staticCompositionLocalOf {
    // The ExtendedColors arguments are positional, so a value's position alone decides which slot
    // it fills. These eleven rows of six give 66 values, the same count as each resource list
    // below. Adding or reordering a slot means changing this list and both resource lists in the
    // same order.
    ExtendedColors(
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
        ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor, ThemeColor,
    )
}

/**
 * Reads the nearest provided ExtendedColors. Outside SignInWithGoogleTheme every slot comes back
 * as ThemeColor rather than failing.
 */
val MaterialTheme.extendedColors: ExtendedColors
    @Composable
    get() = LocalExtendedColors.current
/**
 * Each colorResource call resolves an id against the current composition's resources, so this must
 * run inside composition and is evaluated again whenever SignInWithGoogleTheme recomposes. There
 * are 66 arguments, one per slot, in constructor order. Some positions repeat a resource: slots 5
 * and 3 both use colorAccent, slots 7 and 8 both use video_back1_light, and slots 6, 11 and 32 all
 * use white.
 */
@Composable
fun LightExtendedColors(): ExtendedColors = ExtendedColors(
    colorResource(R.color.colorPrimary),
    colorResource(R.color.colorPrimaryDark),
    colorResource(R.color.colorAccent),
    colorResource(R.color.bg_ads_native),
    colorResource(id = R.color.colorAccent),
    colorResource(id = R.color.white),
    colorResource(id = R.color.video_back1_light),
    colorResource(id = R.color.video_back1_light),
    colorResource(id = R.color.red112),
    colorResource(id = R.color.screen_bg),
    colorResource(id = R.color.white),
    colorResource(id = R.color.black),
    colorResource(id = R.color.black_more_back1),
    colorResource(id = R.color.tools_back),
    colorResource(id = R.color.tools_back_border),
    colorResource(id = R.color.bg_native),
    colorResource(id = R.color.actionbar_background_color),
    colorResource(id = R.color.bg_native_ads),
    colorResource(id = R.color.colorButton),
    colorResource(id = R.color.colorButtonTrans),
    colorResource(id = R.color.white1),
    colorResource(id = R.color.whiteOnly),
    colorResource(id = R.color.black1),
    colorResource(id = R.color.black2),
    colorResource(id = R.color.c_F2F5F8),
    colorResource(id = R.color.switch_col),
    colorResource(id = R.color.tab_grey),
    colorResource(id = R.color.txt_grey),
    colorResource(id = R.color.light_black_transparent),
    colorResource(id = R.color.slide_show_black_transparent),
    colorResource(id = R.color.grey),
    colorResource(id = R.color.white),
    colorResource(id = R.color.colorTabSelection),
    colorResource(id = R.color.tab_grey_light),
    colorResource(id = R.color.blue),
    colorResource(id = R.color.noti_colour),
    colorResource(id = R.color.subtitle_list_color),
    colorResource(id = R.color.c_DCDCDC),
    colorResource(id = R.color.c_252525),
    colorResource(id = R.color.c_898989),
    colorResource(id = R.color.c_707070),
    colorResource(id = R.color.c_F6F6F6),
    colorResource(id = R.color.ad_simmer_color),
    colorResource(id = R.color.light_grey),
    colorResource(id = R.color.icon_tint),
    colorResource(id = R.color.setting_bg_color),
    colorResource(id = R.color.c_7A7A7A),
    colorResource(id = R.color.c_959595),
    colorResource(id = R.color.c_454545),
    colorResource(id = R.color.shimmerColor),
    colorResource(id = R.color.ads_banner_bg),
    colorResource(id = R.color.c_ECECEC),
    colorResource(id = R.color.c_4D4D4D),
    colorResource(id = R.color.c_7E8386),
    colorResource(id = R.color.changeicon),
    colorResource(id = R.color.title_des),
    colorResource(id = R.color.monedata_white),
    colorResource(id = R.color.bg_dialog),
    colorResource(id = R.color.bg_dialog_outlogic),
    colorResource(id = R.color.theme_transp),
    colorResource(id = R.color.onlyWhite),
    colorResource(id = R.color.video_back),
    colorResource(id = R.color.white_transparent1),
    colorResource(id = R.color.forget_card_color_new),
    colorResource(id = R.color.forget_card_color),
    colorResource(id = R.color.dialog_bg_color),

)

/**
 * Positions line up with LightExtendedColors slot for slot, so slot n here is the dark counterpart
 * of slot n there. Not every slot switches to a _dark id. For example, red112, screen_bg,
 * tools_back, tools_back_border, bg_native, monedata_white, theme_transp, video_back,
 * white_transparent1, forget_card_color_new and dialog_bg_color are the same ids in both lists.
 * Slots 31 and 32 both use grey_dark.
 */
@Composable
fun DarkExtendedColors(): ExtendedColors = ExtendedColors(
    colorResource(R.color.colorPrimary_dark),
    colorResource(R.color.colorPrimaryDark_dark),
    colorResource(R.color.color_Primary_dark),
    colorResource(R.color.bg_ads_native_dark),
    colorResource(id = R.color.colorAccent_dark),
    colorResource(id = R.color.white_dark),
    colorResource(id = R.color.video_back1),
    colorResource(id = R.color.video_back1_dark),
    colorResource(id = R.color.red112),
    colorResource(id = R.color.screen_bg),
    colorResource(id = R.color.homeBackDark),
    colorResource(id = R.color.black_dark),
    colorResource(id = R.color.black_more_back1_dark),
    colorResource(id = R.color.tools_back),
    colorResource(id = R.color.tools_back_border),
    colorResource(id = R.color.bg_native),
    colorResource(id = R.color.actionbar_background_color_dark),
    colorResource(id = R.color.bg_native_ads_dark),
    colorResource(id = R.color.colorButton_dark),
    colorResource(id = R.color.colorButtonTrans_dark),
    colorResource(id = R.color.white1_dark),
    colorResource(id = R.color.whiteOnly_dark),
    colorResource(id = R.color.black1_dark),
    colorResource(id = R.color.black2_dark),
    colorResource(id = R.color.c_F2F5F8_dark),
    colorResource(id = R.color.switch_col_dark),
    colorResource(id = R.color.tab_grey_dark),
    colorResource(id = R.color.txt_grey_dark),
    colorResource(id = R.color.light_black_transparent_dark),
    colorResource(id = R.color.slide_show_black_transparent_dark),
    colorResource(id = R.color.grey_dark),
    colorResource(id = R.color.grey_dark),
    colorResource(id = R.color.colorTabSelection_dark),
    colorResource(id = R.color.tab_grey_light_dark),
    colorResource(id = R.color.blue_dark),
    colorResource(id = R.color.noti_colour_dark),
    colorResource(id = R.color.subtitle_list_color_dark),
    colorResource(id = R.color.c_DCDCDC_dark),
    colorResource(id = R.color.c_252525_dark),
    colorResource(id = R.color.c_898989_dark),
    colorResource(id = R.color.c_707070_dark),
    colorResource(id = R.color.c_F6F6F6_dark),
    colorResource(id = R.color.ad_simmer_color_dark),
    colorResource(id = R.color.light_grey_dark),
    colorResource(id = R.color.icon_tint_dark),
    colorResource(id = R.color.setting_bg_color_dark),
    colorResource(id = R.color.c_7A7A7A_dark),
    colorResource(id = R.color.c_959595_dark),
    colorResource(id = R.color.c_454545_dark),
    colorResource(id = R.color.shimmerColor_dark),
    colorResource(id = R.color.ads_banner_bg_dark),
    colorResource(id = R.color.c_ECECEC_dark),
    colorResource(id = R.color.c_4D4D4D_dark),
    colorResource(id = R.color.c_7E8386_dark),
    colorResource(id = R.color.changeicon_dark),
    colorResource(id = R.color.title_des_dark),
    colorResource(id = R.color.monedata_white),
    colorResource(id = R.color.bg_dialog_dark),
    colorResource(id = R.color.bg_dialog_outlogic_dark),
    colorResource(id = R.color.theme_transp),
    colorResource(id = R.color.onlyWhite_dark),
    colorResource(id = R.color.video_back),
    colorResource(id = R.color.white_transparent1),
    colorResource(id = R.color.forget_card_color_new),
    colorResource(id = R.color.forget_card_color_dark),
    colorResource(id = R.color.dialog_bg_color),

)

/**
 * darkTheme has no default, so each caller decides the mode, for example from the system setting
 * or a stored preference. The theme does not read that mode itself.
 */
@Composable
fun SignInWithGoogleTheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit,
)

{
    // Only one of the two palettes is resolved per composition. Flipping darkTheme recomposes this
    // function and resolves the other list.
    val extendedColors = if (darkTheme) DarkExtendedColors() else LightExtendedColors()
    // The palette is provided outside MaterialTheme, so content and anything MaterialTheme draws
    // around it both see the same extendedColors.
    CompositionLocalProvider(LocalExtendedColors provides extendedColors) {
        // No colorScheme is passed, so the Material colors come from an enclosing MaterialTheme or
        // from Material's default scheme, and darkTheme does not change them. Only the extended
        // palette switches between light and dark here.
        MaterialTheme(
            typography = com.bramerel.gallery.photo.albums.theme.Typography,
            shapes = com.bramerel.gallery.photo.albums.theme.Shapes,
            content = content,
        )
    }

}
