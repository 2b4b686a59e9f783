/*
 * Two composables embed an XML banner layout inside Compose through AndroidView and fill it with
 * an ad from BannerAdManager. The factory inflates the layout once, reads two banner id strings
 * and, only when the network is available, shows the ad container and asks the manager to load
 * into the inner banner frame. A failure callback hides the container again. The home variant also
 * shows or hides another frame on each update from its flag.
 */
package com.bramerel.gallery.photo.albums.Components

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.example.mylibrary.calling.Common.Utils
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.ads.newAds.BannerAdManager
import com.bramerel.gallery.photo.albums.databinding.HomePageBannerViewBinding

/**
 * Uses the album id pair, and its empty update block means the visibility chosen at creation never
 * changes afterwards.
 */
@Composable
fun AlbumAdaptiveBanner() {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AndroidView(
            factory = { context ->
                val layoutInflater = LayoutInflater.from(context)
                val binding: HomePageBannerViewBinding = HomePageBannerViewBinding.inflate(layoutInflater)
                val bid = context.getString(R.string.album_banner_id_0)
                val bid1 = context.getString(R.string.album_banner_id_1)
                if (Utils.isNetworkAvailable(context)) {
                    binding.frameAdContainer.visibility=View.VISIBLE
                    // The context must be an Activity or this cast throws; the trailing lambda is
                    // what the manager runs on a failed load, per its log line.
                    BannerAdManager.getInstance().loadBannerAd(context as Activity, binding.adContainer.bannerFrame, bid,bid1) {
                        binding.frameAdContainer.visibility = View.GONE
                        Log.e("BannerAdManager", "HOMEPAGE::::Failed to load banner ads for Screen 1")
                    }
                } else {
                    // When offline no load is requested, so the container stays collapsed and
                    // takes no height.
                    binding.frameAdContainer.visibility = View.GONE
                }
                binding.root
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            update = {

            }
        )
    }
}
/**
 * Same creation logic with the home id pair, plus a caller-controlled visibility toggle.
 */
@Composable
fun HomeAdaptiveBanner(isBannerVisible: Boolean) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AndroidView(
            factory = { context ->
                val layoutInflater = LayoutInflater.from(context)
                val binding: HomePageBannerViewBinding = HomePageBannerViewBinding.inflate(layoutInflater)
                val bid = context.getString(R.string.home_banner_id_0)
                val bid1 = context.getString(R.string.home_banner_id_1)
                if (Utils.isNetworkAvailable(context)) {
                    binding.frameAdContainer.visibility=View.VISIBLE
                    BannerAdManager.getInstance(). loadBannerAd(context as Activity, binding.adContainer.bannerFrame, bid,bid1) {
                        binding.frameAdContainer.visibility = View.GONE
                        Log.e("BannerAdManager", "HOMEPAGE::::Failed to load banner ads for Screen 1")
                    }
                } else {
                    binding.frameAdContainer.visibility = View.GONE
                }
                binding.root
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            update = {
                val frameAdContainer11 = it.findViewById<FrameLayout>(R.id.frameAdContainer11)
                if (!isBannerVisible) {
                    frameAdContainer11.visibility = View.GONE
                } else {
                    frameAdContainer11.visibility = View.VISIBLE
                }
            }
        )
    }
}
