/*
 * Holds a stored composable lambda whose only content is SplashScreenUi.
 */
package com.bramerel.gallery.photo.albums.activity

import androidx.compose.runtime.Composable
import com.lanbetec.photo.gallerypro.aallnewcode.components.SplashScreenUi

val `lambda-1`: @Composable () -> Unit =
   {SplashScreenUi()}
