/*
 * Shows story months as a horizontally paged list of cards and opens a month's stories when one is
 * tapped. onCreate sets up the system bars, inflates the layout, schedules the alarm, wires the
 * adapter's month click to launch ActSelectedMonthStory1, then configures the pager and fills it.
 * Loaded months are cached in the companion's storiesList, so later launches in the same process
 * skip reloading. Otherwise a background thread asks the view model to load images, and the UI
 * thread observes mYearImageList to fill the adapter and toggle the loading and empty views.
 */
package com.example.storymaker.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2
import com.example.storymaker.data.util.gone
import com.example.storymaker.data.util.setAlarm
import com.example.storymaker.data.util.show
import com.example.storymaker.databinding.StoryActivityMain1Binding
import com.example.storymaker.model.DataMonth
import com.example.storymaker.view.adapter.AdpStoryMonths
import com.example.storymaker.viewmodel.StoriesDataViewModel
import com.intuit.sdp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ActMain1 : Hilt_ActMain1() {
    lateinit var binding: StoryActivityMain1Binding
    private val monthViewModel1: StoriesDataViewModel by viewModels()


    companion object {
        var keys: List<String> = arrayListOf()
        // Shared by every instance for the life of the process; a non-empty value makes
        // bindMethods reuse it instead of loading again.
        var storiesList: List<DataMonth> = mutableListOf()

        // Returns true only when there is an active network that also reports connected; with no
        // active network the null info gives false.
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }

    /**
     * From API 30 on, hides the navigation bar, lets a swipe show the bars briefly, and uses dark
     * status icons only when night mode is off; older versions get the same effect from legacy
     * visibility flags.
     */
    fun setSystemUIVisibility(activity: Activity) {
        val decorView = activity.window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {   // SDK 30 -> Android R (Android 11)
            val controller = decorView.windowInsetsController
            controller?.let {
                it.hide(WindowInsets.Type.navigationBars())
                it.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            val insetsController =
                WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            insetsController.isAppearanceLightStatusBars =
                (activity.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_NO
        } else {
            val uiMode =
                activity.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            if (uiMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
                // In night mode the light-status-bar bit is cleared so the icons turn light, while
                // navigation stays hidden and sticky immersive.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                // The infix operators run left to right, so this keeps only the light-status-bar
                // bit of the current flags, then adds hide-navigation and sticky immersive.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemUIVisibility(this)

        super.onCreate(savedInstanceState)
        setSystemUIVisibility(this)
        binding = StoryActivityMain1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // the memory notification's midnight alarm (AlarmRingReceiver re-arms it each night)
        setAlarm()
        // Month and year reach the next screen as strings under the keys selectedMonth and
        // selectedYear.
        mAdpStoryMonths.setOnClick(object : AdpStoryMonths.onClickMonth {
            override fun onClick(month: String, year: String) {
                Log.e("TAG", "onClick:--> mAdpStoryMonths $month:\n::$year")
                startActivity(
                    Intent(
                        this@ActMain1, ActSelectedMonthStory1::class.java
                    ).putExtra("selectedMonth", month).putExtra("selectedYear", year)
                )
            }
        })
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        bindViews()
        bindMethods()
    }

    fun bindViews() {
        val pageMargin = resources.getDimensionPixelOffset(R.dimen._40sdp).toFloat()
        // The offset equals the page margin, because 0 * 2 adds nothing; for example, a 100 px
        // margin moves the page at position 1 by -100 px and the page at -1 by +100 px, pulling
        // the neighbours into view, and RTL layouts flip the sign.
        val offset = 0 * 2 + pageMargin
        binding.rcvMonthData.setPageTransformer { page, position ->
            val myOffset = position * -(offset + 0)
            if (binding.rcvMonthData.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(binding.rcvMonthData) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -myOffset
                } else {
                    page.translationX = myOffset
                }
            } else {
                page.translationY = myOffset
            }
        }
        binding.rcvMonthData.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mAdpStoryMonths
            isNestedScrollingEnabled = false
            // Keeps up to three pages attached on each side of the current one, so the shifted
            // neighbours are already laid out.
            offscreenPageLimit = 3
        }
    }

    fun bindMethods() {
        // Cached data skips both loading and the network-free image scan.
        if (storiesList.isNotEmpty()) {
            gone(binding.loadingBar)
            gone(binding.noDataAvailable)
            mAdpStoryMonths.setData(storiesList)
        } else {
            checkPermission()
        }
    }

    private fun checkPermission() {
        checkPermission1()
    }

    private fun checkPermission1() {
        // The load runs off the main thread, and the observer is then registered on the UI thread.
        Thread {
            monthViewModel1.loadAllImages(this)
            runOnUiThread {
                monthViewModel1.mYearImageList.observe(
                    this,
                )
                { list ->
                    Log.e("LOADDDSTORIEESSS", "jHBHJBDv:::ONOBSERVERRR::")
                    // Caching here lets a later bindMethods call show the data at once.
                    storiesList = list
                    runOnUiThread {
                        // An empty result still goes to the adapter, so stale pages are cleared,
                        // and the empty-state view is shown.
                        if (list.isEmpty()) {
                            show(binding.noDataAvailable)
                            mAdpStoryMonths.setData(list)
                        } else {
                            mAdpStoryMonths.setData(list)
                            gone(binding.noDataAvailable)
                        }
                        gone(binding.loadingBar)
                    }
                }
            }
        }.start()
    }

    /**
     * Both the system back action and btnBack just finish this screen.
     */
    override fun onBackPressed() {
        Log.e("StoriesActivity@", "onBackPressed: ")
        finish()
    }

    /**
     * Created with the activity, so it already exists when onCreate attaches the click listener
     * and bindViews hands it to the pager.
     */
    var mAdpStoryMonths: AdpStoryMonths = AdpStoryMonths()

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
