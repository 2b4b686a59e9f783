/*
 * Sets up app-wide state when the process starts. On the main thread it stores a static Context
 * and Prefs, starts Firebase analytics, picks the theme mode and creates an app-open ad helper. It
 * then hands analytics, push, data-sharing and purchase checks to background threads. onCreate
 * must finish its assignments before initializeAsync runs, because those background tasks read
 * prefs1 and mFirebaseAnalytics. The subscription id is cleared at each launch and rewritten only
 * when the purchase check returns.
 */
package com.bramerel.gallery.photo.albums.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.bramerel.gallery.photo.albums.ads.AppOpenAdHelper;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import dagger.hilt.android.HiltAndroidApp;

import io.monedata.Monedata;

import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Hilt builds the application's singleton component through the Hilt_MyApplication base class.
 */
@HiltAndroidApp(Application.class)
public class MyApplication extends Hilt_MyApplication {
    public static Context context;
    public static Prefs prefs1;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        // Must run first, since Hilt's base class performs injection inside it.
        super.onCreate();
        context = this;
        try {
            Clarity.initialize(this, new ClarityConfig("YOUR_CLARITY_PROJECT_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created before initializeAsync because the Monedata callback reads the location privacy
        // setting from it.
        prefs1 = new Prefs(this);
        FirebaseApp.initializeApp(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        PreferenceHelper.init(this);
        // Clears any stored subscription id at each launch. The purchase callback later writes
        // whatever id it finds.
        PreferenceHelper.getInstance().putSubScriptionId("");
        // A stored dark-theme value of 0 selects MODE_NIGHT_NO (1). Any other value selects
        // MODE_NIGHT_YES (2).
        if (preferences.getDarkTheme(this) == 0) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            AppCompatDelegate.setDefaultNightMode(2);
        }
        new AppOpenAdHelper(this);
        initializeAsync();

    }

    private void initializeAsync() {
        // Each call makes a new single-thread executor, so the two tasks run on separate threads
        // with no order between them. Inside this first task, third-party data setup finishes
        // before the purchase check starts.
        Executors.newSingleThreadExecutor().execute(() -> {
            initializeThirdPartyData();
            initializeInAppPurchase();
        });
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                YandexMetricaConfig yandexMetricaConfig = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").build();
                YandexMetrica.activate(getApplicationContext(), yandexMetricaConfig);
                YandexMetrica.enableActivityAutoTracking(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        try {
            OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
            OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeInAppPurchase() {
        PurchaseManager purchaseManager = new PurchaseManager(this);
        // Existing purchases are checked only after the billing connection reports ready. Both
        // lambdas return Unit.INSTANCE because the callbacks are Kotlin function types.
        purchaseManager.startConnection(() -> {
            purchaseManager.checkExistingPurchases(activeSubscriptionsId -> {
                Log.e("PurchaseManager", "invoke: " + activeSubscriptionsId);
                PreferenceHelper.getInstance().putSubScriptionId(activeSubscriptionsId);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Each process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists only from API 28, hence the version check. The suffix must be
            // set before any WebView is created in this process.
            String processName = getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void initializeThirdPartyData() {
        try {
            Monedata.initialize(this, ThirdPartyDataHelper.INSTANCE.getMoneDataKey(), true, result -> {
                Bundle params6 = new Bundle();
                params6.putString("Monedata_Started", "Monedata_Started");
                mFirebaseAnalytics.logEvent("Monedata_Started", params6);
                return Unit.INSTANCE;
            });
            Monedata.waitForInitialization((b) -> {
                Log.e("MonedataInitialization", b + "::");
                Monedata.Consent.set(this, true);
                // Third-party consent is on only when fine and coarse location are both granted
                // and the privacy setting allows location. For example, fine granted with coarse
                // denied gives false.
                boolean isPermission = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && prefs1.isPrivacySettingLocation();
                ThirdPartyDataHelper.INSTANCE.onOffThirdPartyConsent(isPermission, this);
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This check does not depend on Monedata: the catch above lets it run even if
        // initialization threw.
        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            initTracker();
            ThirdPartyDataHelper.INSTANCE.initTerragance(this);
        }
    }

    /**
     * Returns false for a null context or when there is no connected active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
                isConnected = true;
        }
        return isConnected;
    }

    private void initTracker() {
    }

    private boolean isPermissionGranted(String perm) {
        return ActivityCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
    }
}
