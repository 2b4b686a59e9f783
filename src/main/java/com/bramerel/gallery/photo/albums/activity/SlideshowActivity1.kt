package com.bramerel.gallery.photo.albums.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.TextSliderView
import com.daimajia.slider.library.Tricks.ViewPagerEx
import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.databinding.ActivitySlideshowBinding
import com.bramerel.gallery.photo.albums.models.ImagesData
import com.bramerel.gallery.photo.albums.viewmodels.HomePhotosViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(AppCompatActivity::class)
class SlideshowActivity1 : Hilt_SlideshowActivity1(), BaseSliderView.OnSliderClickListener {

    lateinit var binding: ActivitySlideshowBinding
    private var position = 0
    private var imagesData: ArrayList<ImagesData> = ArrayList()
    private var count = 0
    private val viewModel: HomePhotosViewModel by viewModels()

    fun setData() {
        (imagesData) = viewModel.openImagesData.value as ArrayList<ImagesData>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
        setData()
        binding = ActivitySlideshowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * Returns an empty string when no slide time has been saved.
     */
    private fun getTime(): String? {
        val sharedPreferences: SharedPreferences =
            this.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE)
        return sharedPreferences.getString("SlideTime", "")
    }

    fun init() {
        val intent = intent
        position = intent.getIntExtra("position", 0)
        val size: Int = imagesData.size
        for (i in 0..<size) {
            val textSliderView = TextSliderView(this)
            // An entry with an empty path still gets a slide, but with no image, caption or click
            // listener, so tapping it does not close the screen.
            if (!TextUtils.isEmpty(imagesData[i].path)) {
                textSliderView.description(imagesData[i].title)
                    .image(File(imagesData[i].path))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this)
            }
            // The bundle has to be attached before putString, which writes into that same bundle.
            textSliderView.bundle(Bundle())
            textSliderView.bundle.putString("extra", imagesData[i].title)
            binding.slider.addSlider(textSliderView)
        }

        // The saved value is read as seconds, so "2.5" becomes 2500 ms. When nothing is saved, the
        // default is 3000 ms.
        var time = getTime()
        var time2: Long = 3000
        if (!TextUtils.isEmpty(time)) {
            time2 = (time!!.toDouble() * 1000).toLong()
        }

        binding.slider.setPresetTransformer(SliderLayout.Transformer.Accordion)
        binding.slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        binding.slider.setDuration(time2)
        binding.slider.setCurrentPosition(position)
        binding.slider.addOnPageChangeListener(object : ViewPagerEx.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Cycles through the preset transformers on every page change
            override fun onPageSelected(position: Int) {
                // With N transformers, the first page change applies index 0, and change N+1 wraps
                // back to index 0.
                if (count >= SliderLayout.Transformer.entries.size) {
                    count = 0
                }
                val s = SliderLayout.Transformer.entries[count].toString()
                count++
                binding.slider.setPresetTransformer(s)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onSliderClick(slider: BaseSliderView?) {
        Log.d("TAG", "onSliderClick: ")
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
