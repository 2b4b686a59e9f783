/*
 * Holds fixed composable content for a home screen: a sort icon, four unselected tabs labelled
 * People, Pets, Things and Place, and an indicator that draws nothing. Each piece is a val on a
 * singleton object, so it is built once and the same instance is reused wherever it is passed. No
 * lambda reads outside state, so each one draws the same thing on every call.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

/**
 * The properties use underscores in their names, which breaks Kotlin naming style, and this
 * annotation turns off that warning.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletonsHomeScreenKt {

  /**
   * Draws the sort icon with the extended theme's black tint, and "sort" is the text that
   * accessibility services read for it.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
    Icon(painterResource(R.drawable.img_grid_more), "sort", tint = MaterialTheme.extendedColors.black)
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
            // With selected fixed to false and an empty onClick, this tab always draws as
            // unselected and tapping it does nothing, while clipToBounds keeps its content inside
            // the tab's bounds.
            Tab(
              selected = false,
              modifier =  Modifier.Companion.clipToBounds()
              ,
              onClick = {},
              text =                     {
                Text(
                  textAlign = TextAlign.Companion.Center ,
                  color = MaterialTheme.colorScheme.primary ,
                  style = MaterialTheme.typography.titleMedium ,
                  text = "People" )
              }
              )
  }

  /**
   * Same tab as the People one, but with the label Pets.
   */
  internal val lambda_3: @Composable () -> Unit = @Composable {
            Tab(
              selected = false,
              modifier =  Modifier.Companion.clipToBounds()
              ,
              onClick = {},
              text =                     {
                Text(
                  textAlign = TextAlign.Companion.Center ,
                  color = MaterialTheme.colorScheme.primary ,
                  style = MaterialTheme.typography.titleMedium ,
                  text = "Pets" )
              }
              )
  }

  internal val lambda_4: @Composable () -> Unit = @Composable {
            Tab(
              selected = false,
              modifier =  Modifier.Companion.clipToBounds()
              ,
              onClick = {},
              text =                     {
                Text(
                  textAlign = TextAlign.Companion.Center ,
                  color = MaterialTheme.colorScheme.primary ,
                  style = MaterialTheme.typography.titleMedium ,
                  text = "Things" )
              }
              )
  }

  internal val lambda_5: @Composable () -> Unit = @Composable {
            Tab(
              selected = false,
              modifier =  Modifier.Companion.clipToBounds()
              ,
              onClick = {},
              text =                     {
                Text(
                  textAlign = TextAlign.Companion.Center ,
                  color = MaterialTheme.colorScheme.primary ,
                  style = MaterialTheme.typography.titleMedium ,
                  text = "Place" )
              }
              )
  }

  /**
   * Draws the same sort icon as lambda_1, but as a separate instance.
   */
  internal val lambda_6: @Composable () -> Unit = @Composable {
    Icon(painterResource(R.drawable.img_grid_more) , "sort" , tint = MaterialTheme.extendedColors. black)
  }

  // Tab indicator that draws nothing
  internal val lambda_7: @Composable (List<TabPosition>) -> Unit = @Composable { _  ->
  }
}
