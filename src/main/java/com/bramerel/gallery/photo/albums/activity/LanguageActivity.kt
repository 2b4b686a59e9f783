/*
 * Shows a fixed list of languages, stores the one the user picks in preferences, and then opens
 * either the home screen or an in-app purchase screen. onCreate reads the intent extras, binds
 * views in findViewId and hands off to initView, which builds the list, preselects the stored
 * language, wires the done and back buttons and starts the native ad. Picking a language goes
 * through moveToNextScreen, which saves the choice and calls goonNextAction to choose the next
 * screen and finish this one. The ad code tracks through isNativeShown whether an ad was filled
 * in, so that onDestroy only releases the language native ad in that case.
 */
package com.bramerel.gallery.photo.albums.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.imageview.ShapeableImageView
import com.bramerel.gallery.photo.albums.Constant
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.adapter.LanguageSelectionAdapter1
import com.bramerel.gallery.photo.albums.ads.AdEventListener
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper
import com.bramerel.gallery.photo.albums.ads.newAds.NativeAdManager
import com.bramerel.gallery.photo.albums.models.LanguageModel
import com.bramerel.gallery.photo.albums.util.GoogleMobileAdsConsentManager
import com.bramerel.gallery.photo.albums.util.NetworkConnectivityHelper
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.bramerel.gallery.photo.albums.util.PreferenceHelper
import com.bramerel.gallery.photo.albums.util.preferences

class LanguageActivity : BaseActivity() {
    /**
     * Set to true only at the two points where the language native ad is populated into nativeAd.
     */
    var isNativeShown = false
    lateinit var customAdsLayout: View
    var recyclerViewForLanguages: RecyclerView? = null
    var imgLanguageSelectionDone: ShapeableImageView? = null
    lateinit var nativeAd: FrameLayout
    /**
     * Filled from the "isFromSetting" extra (false when absent) and later sent to the home screen
     * both as is and inverted as "isFirstInstall".
     */
    var isFromSetting = false
    private lateinit var rvAdapter: LanguageSelectionAdapter1
    var isSettingScreen = false
    lateinit var shimmer_container_native: ShimmerFrameLayout
    var ivBack: ImageView? = null

    private var adsCustomview: FrameLayout? = null
    private var adTitle: TextView? = null
    private var adDesc: TextView? = null
    private var adIcon: ImageView? = null
    private var ivMediaView: ImageView? = null
    private var callToAction: AppCompatButton? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.lang_bg_col_1)
        if (NetworkConnectivityHelper().isNetworkAvailable(this)) {
            preferences.getFirstTime(applicationContext)
        }
        setContentView(R.layout.activity_language)
        // Bundle.getBoolean returns false for a missing key, so a bundle without these extras
        // leaves both flags false.
        if (intent.extras != null) {
            isSettingScreen = intent.extras!!.getBoolean("isSettingScreen")
            isFromSetting = intent.extras?.getBoolean("isFromSetting") ?: false
        }

        findViewId()

        initView()
    }

    companion object {
        /**
         * Routing depends on two inputs: selected=true with "key_app_language_is_enable" already
         * stored goes straight to HomePageActivity; selected=true without that flag opens this
         * screen; selected=false opens this screen with isFromSetting=true regardless of the
         * stored flag.
         */
        fun newIntent(context: Context, selected: Boolean): Intent {
            val intent: Intent = if (selected) {
                if (PrefUtils.getBoolean(context, "key_app_language_is_enable")) {
                    Intent(context, HomePageActivity::class.java)
                } else {
                    Intent(context, LanguageActivity::class.java)
                }
            } else {
                Intent(context, LanguageActivity::class.java).putExtra("isFromSetting", true)
            }
            return intent
        }
    }

    private fun findViewId() {
        // Assigned here, before initView runs, because initView decides from this global whether
        // to try showing an ad at all.
        Constant.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        customAdsLayout = findViewById(R.id.customAdsLayout)
        recyclerViewForLanguages = findViewById(R.id.recyclerViewForLanguages)
        imgLanguageSelectionDone = findViewById(R.id.imgLanguageSelectionDone)
        nativeAd = findViewById(R.id.adsView)




        adsCustomview = findViewById(R.id.adsCustomview)
        // These lookups search inside customAdsLayout, so it must be assigned before them.
        adIcon = customAdsLayout.findViewById(R.id.adIcon)
        adTitle = customAdsLayout.findViewById(R.id.adTitle)
        adDesc = customAdsLayout.findViewById(R.id.adDesc)
        ivMediaView = customAdsLayout.findViewById(R.id.ivMediaView)
        callToAction = customAdsLayout.findViewById(R.id.callToAction)



        shimmer_container_native = findViewById(R.id.shimmer_container_native)
        ivBack = findViewById(R.id.ivBack)

    }

    private fun initView() {

        // With no consent manager, the ad container and its shimmer are hidden so the layout
        // reserves no empty ad space.
        if (Constant.googleMobileAdsConsentManager != null) {

            // Any exception from starting the ad is caught and logged, so the language list below
            // is still built.
            try {

                Log.e("TAG@@", "onSuccess: ")

                Log.e("LAVGHSVAHGV", "initView: ONSUCEE")
                showLanguageNativeAd()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("LAVGHSVAHGV", "initView: LANGUGAE")
            }
        } else {
            nativeAd.visibility = View.GONE
            shimmer_container_native.visibility = View.GONE
        }
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        recyclerViewForLanguages!!.layoutManager = layoutManager
        // List order is display order; the ids are not in that order (Spanish has 3, France has
        // 2), so code must not treat an item's position as its id.
        val languageModelArrayList = ArrayList<LanguageModel>()
        languageModelArrayList.add(LanguageModel(0, "English", R.drawable.english, "en"))
        languageModelArrayList.add(LanguageModel(1, "India", R.drawable.india, "in"))
        languageModelArrayList.add(LanguageModel(3, "Spanish", R.drawable.spanish, "es"))
        languageModelArrayList.add(LanguageModel(2, "France", R.drawable.france, "fr"))
        languageModelArrayList.add(LanguageModel(4, "Korean", R.drawable.korean, "ko"))
        languageModelArrayList.add(LanguageModel(5, "Chinese", R.drawable.chinese, "zh"))
        languageModelArrayList.add(LanguageModel(6, "Arabic", R.drawable.arabic, "ar"))
        languageModelArrayList.add(LanguageModel(7, "Russian", R.drawable.russian, "ru"))
        languageModelArrayList.add(LanguageModel(8, "Italian", R.drawable.italian, "it"))
        languageModelArrayList.add(LanguageModel(9, "Portuguese", R.drawable.portuguese, "pt"))
        languageModelArrayList.add(LanguageModel(10, "German", R.drawable.german, "de"))
        languageModelArrayList.add(LanguageModel(11, "Bengali", R.drawable.bengali, "bn"))
        languageModelArrayList.add(LanguageModel(12, "Japanese", R.drawable.japnese, "ja"))
        languageModelArrayList.add(LanguageModel(13, "Urdu", R.drawable.urdu, "ur"))
        languageModelArrayList.add(LanguageModel(14, "Malaysian", R.drawable.malaysian, "ms"))
        languageModelArrayList.add(LanguageModel(15, "Pensian", R.drawable.pensian, "fa"))

        rvAdapter = LanguageSelectionAdapter1(this, languageModelArrayList)
        recyclerViewForLanguages?.adapter = rvAdapter
        // The stored value is the name saved at moveToNextScreen, compared case-insensitively, so
        // the default "ENGLISH" matches the "English" entry. If no name matches, setDefaultData is
        // never called; if several did, the last match would win.
        val name = PrefUtils.getString(this, "key_app_language", "ENGLISH")
        val size = languageModelArrayList.size
        for (i in 0 until size) if (name.equals(languageModelArrayList[i].name, ignoreCase = true)) {
            rvAdapter.setDefaultData(languageModelArrayList[i])
        }
        // On the first launch the back arrow is hidden and AppOpenAdHelper is told this is the
        // first language screen; both are reversed once a language has been chosen.
        if (preferences.getFirstTimeLanguage(this)) {
            ivBack?.visibility = View.GONE
            AppOpenAdHelper.isFirstLanguageScreen = true
        } else {
            AppOpenAdHelper.isFirstLanguageScreen = false
            ivBack?.visibility = View.VISIBLE
        }
        imgLanguageSelectionDone?.setOnClickListener { v: View? -> moveToNextScreen() }

        ivBack?.setOnClickListener { v: View? ->
            onBackPressed()
        }
    }

    private fun moveToNextScreen() {
        // Clearing the first-time flag makes later visits show the back arrow and lets back act
        // normally. The enabled flag set below is what newIntent checks to skip this screen.
        preferences.setFirstTimeLanguage(this, false)
        // Saves the name of the adapter's current selection, which initView matches on the next
        // visit to preselect it.
        PrefUtils.putString(this, "key_app_language", rvAdapter.languageSelectedType.name)
        PrefUtils.putBoolean(this, "key_app_language_is_enable", true)
        AppOpenAdHelper.isFirstLanguageScreen = false

        goonNextAction()
    }

    fun goonNextAction() {
        // A non-empty subscription id or an already-shown purchase screen leads home. Otherwise
        // the purchase screen opens and the shown flag is set first, so a later call takes the
        // home branch while that flag is kept.
        if (PreferenceHelper.getInstance().subScriptionId.isNotEmpty() || PrefUtils.isInAppShown(
                this
            )
        ) {
            // isFirstInstall is the inverse of isFromSetting: a visit from settings sends
            // isFromSetting=true and isFirstInstall=false, and a first launch sends the opposite.
            val intent = Intent(this, HomePageActivity::class.java)
                .putExtra("isFromSetting", isFromSetting)
                .putExtra("isFirstInstall", !isFromSetting)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            PrefUtils.setInAppShown(this, true)
            startActivity(
                Intent(this, InAppPurchase::class.java).putExtra(
                    "isFromInitialize",
                    true
                )
            )
        }


        // Runs after either branch, so this screen is removed from the back stack whichever screen
        // comes next.
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Because the inner check needs isNativeShown, the ad is destroyed only when one was
        // populated; the network state does not change the result.
        if (isNativeShown || NetworkConnectivityHelper().isNetworkAvailable(this)) {
            if (isNativeShown) {
                if (NativeAdManager.getInstance(this) != null) {
                    NativeAdManager.getInstance(this)!!.destroyLanguageNativeAd()
                }
            }
        }
    }

    /**
     * All view changes run on the UI thread, since the load callback below can also touch views.
     */
    fun showLanguageNativeAd() {
        runOnUiThread {
            if (NetworkConnectivityHelper().isNetworkAvailable(this)) {

                // When no NativeAdManager instance exists, no visibility is changed and the views
                // keep their layout defaults.
                if (NativeAdManager.getInstance(this) != null) {
                    // A language ad already held by the manager is shown at once without a new
                    // request.
                    if (NativeAdManager.getInstance(this)!!.mNativeLanguageAdmob != null) {
                        nativeAd.visibility = View.VISIBLE
                        shimmer_container_native.visibility = View.VISIBLE
                        Log.e("LAVGHSVAHGV", "mLangNativeAd != null: ")
                        isNativeShown = true
                        NativeAdManager.getInstance(this)
                            ?.populateUnifiedNativeAdView1(
                                this,
                                nativeAd,
                                NativeAdManager.getInstance(
                                    this
                                )!!.mNativeLanguageAdmob as NativeAd,
                                false,
                                R.layout.layout_big_native_ad_admob_for_language_screen_1
                            )
                    } else {
                        // No cached ad yet: load one and show it once it arrives
                        if (NativeAdManager.getInstance(this@LanguageActivity) != null) {
                            // Requests a new ad with the language native unit id from resources;
                            // the listener shows it on success or hides the ad area on failure.
                            NativeAdManager.getInstance(this)!!
                                .loadNativeLanguageAdmob(
                                    this@LanguageActivity,
                                    resources.getString(R.string.language_native_id_0),
                                    object : AdEventListener {
                                        override fun onAdLoaded(objectTemp: Any?) {
                                            // A null result changes nothing. The view is filled
                                            // from the manager's mNativeLanguageAdmob, not from
                                            // objectTemp, so nothing is shown unless that field is
                                            // set by the time this runs.
                                            if (objectTemp != null) {
                                                Log.e("LAVGHSVAHGV", "onAdLoaded: ")
                                                nativeAd.visibility = View.VISIBLE
                                                shimmer_container_native.visibility =
                                                    View.VISIBLE




                                                if (NativeAdManager.getInstance(this@LanguageActivity)
                                                        ?.mNativeLanguageAdmob != null
                                                ) {
                                                    isNativeShown = true
                                                    NativeAdManager.getInstance(this@LanguageActivity)
                                                        ?.populateUnifiedNativeAdView1(
                                                            this@LanguageActivity,
                                                            nativeAd,
                                                            NativeAdManager.getInstance(
                                                                this@LanguageActivity
                                                            )!!.mNativeLanguageAdmob as NativeAd,
                                                            false,
                                                            R.layout.layout_big_native_ad_admob_for_language_screen_1
                                                        )
                                                }

                                            }
                                        }

                                        override fun onAdClosed() {
                                            Log.e("LAVGHSVAHGV", "Close::")
                                        }

                                        // On any load error the ad container and shimmer are
                                        // hidden so no placeholder remains.
                                        override fun onLoadError(errorCode: String) {
                                            Log.e(
                                                "MSDGHs",
                                                "$errorCode::"
                                            )
                                            Log.e(
                                                "LAVGHSVAHGV",
                                                "onLoadError: $errorCode"
                                            )
                                            nativeAd.visibility = View.GONE
                                            shimmer_container_native.visibility = View.GONE
                                        }
                                    })
                        }
                    }
                }
            } else {
                Log.e("LAVGHSVAHGV", "isNetworkAvailable == false ")
                // Without a network connection no request is made and the ad area is hidden.
                nativeAd.visibility = View.GONE
                shimmer_container_native.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // On the first launch, leaving this screen confirms the current selection
        if (preferences.getFirstTimeLanguage(this)) {
            moveToNextScreen()
        } else {
            // After the first launch, back simply closes this screen and saves nothing.
            super.onBackPressed()
        }
    }

}
