/*
 * Shows an empty-state placeholder: a drawable image with a caption under it, centered in the
 * space left over. The outer column adds side padding and a small top gap. The inner column fills
 * the remaining space and centers the image and text as one group. A second composable calls it
 * with the no-image string and drawable.
 */
package com.bramerel.gallery.photo.albums.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.theme.extendedColors

@Composable
fun PhotosNoDataView(title: String,image:Int) {
    Column(
        modifier = Modifier.padding(horizontal = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(5.dp))

        Column(modifier = Modifier
            .padding(1.dp)
            .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // painterResource loads the drawable id from image; a null contentDescription makes
            // screen readers skip the image, so the caption carries the meaning.
            Image(
                painterResource(image), contentDescription = null, Modifier.size(150.dp)
            )

            Spacer(modifier = Modifier.size(8.dp))
            Text(
                title,
                color = MaterialTheme.extendedColors.black2,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge,
            )
            // This 90dp spacer is part of the centered group, so the image and caption sit about
            // 45dp above true center.
            Spacer(modifier = Modifier.size(90.dp))

            }
        }
    }


@Composable
fun PreviewPhotosNoDataView(){
    PhotosNoDataView(title = stringResource(id = R.string.no_img_found), image =  R.drawable.nophotoavilable)

}
