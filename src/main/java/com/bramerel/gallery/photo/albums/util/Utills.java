/*
 * Holds process-wide static state and small helpers for the gallery screens: preference key names,
 * folder paths for hidden photos, selection lists and mode flags that one screen fills and another
 * reads, plus helpers for screen sizing, system bar styling and formatting of rational coordinate
 * strings and exposure times. The static fields live as long as the process, and nothing here
 * resets them, so their values carry from one screen to the next. changeLanguage reads the saved
 * language through PrefUtils and applies it to both the JVM default locale and the activity's
 * resources. formatExposureTime formats with that default locale, so it follows whatever
 * changeLanguage last set. The two language methods are instance methods, so callers need a Utills
 * object for them.
 */
package com.bramerel.gallery.photo.albums.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.models.ImagesData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;

public class Utills {
    public static final String ACTULPHOTOSPATHLIST = "actualphotopathist";
    public static final String LOGIN_PREFERENCE = "momentsgallery";
    public static final String LOGIN_PREFERENCE_KEY_QUESTIONS = "login_pref_securityquestion";
    public static final String LOGIN_PREFERENCE_KEY_ANSWER = "securityanswer";
    public static final String PASSWORD = "passwordpin";
    public static final int REQUEST_SDCARD_WRITE_PERMISSION = 300;
    /**
     * Like the other static lists here, this is one shared instance: its contents persist across
     * screens until a caller clears it, and it starts empty again only when the process restarts.
     */
    public static ArrayList<String> collageArray = new ArrayList<>();
    public static String ISSECURITYQUESTTIONSET = "issecurityquestionset";
    public static String HIDE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + "/.PhotoApp/.Photos/";
    /**
     * Evaluated once at class load, with the same value as HIDE_PATH. MAIN_EXTERNAL_PATH_ABOVE_Q
     * below copies this value at that moment, so assigning a new path to this field later does not
     * change MAIN_EXTERNAL_PATH_ABOVE_Q.
     */
    public static String HIDE_PATH_ABOVE_Q = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + "/.PhotoApp/.Photos/";
    // The hide operation copies into this folder, the one the private album is loaded from.
    public static String MAIN_EXTERNAL_PATH_ABOVE_Q = HIDE_PATH_ABOVE_Q;
    public static String IsRateGive = "isrategiven";
    /**
     * Mode flags shared by every screen in the process; each keeps its last assigned value until
     * some caller sets it again.
     */
    public static boolean isLongPress = false;
    public static boolean isAlbumLongPress = false;
    public static int isDark = 0;
    public static boolean isPermissionAsked = false;
    public static boolean isFromSetting = false;
    public static boolean isInterShown = false;
    /**
     * Holds the models package's ImagesData, while Array_CopyList and Array_MoveList hold the util
     * package's class of the same name, so items cannot be passed between these lists without
     * conversion.
     */
    public static ArrayList<ImagesData> selectedimagesData = new ArrayList<>();
    public static boolean ISMove = false;
    public static boolean ISCopy = false;
    public static boolean ISPassSet = false;
    public static boolean ISHide = false;
    public static boolean ISHide1 = false;
    public static ArrayList<BucketData> selectedAlbumData = new ArrayList<>();
    // Items queued for the copy-to and move-to screens of the older viewer.
    public static ArrayList<com.bramerel.gallery.photo.albums.util.ImagesData> Array_CopyList = new ArrayList<>();
    public static ArrayList<com.bramerel.gallery.photo.albums.util.ImagesData> Array_MoveList = new ArrayList<>();

    /** The executor the media loading tasks run on. */
    public static Executor getThreadPool() {
        // Tasks submitted here share the pool with every AsyncTask run on THREAD_POOL_EXECUTOR, so
        // long loads compete with them for threads.
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /** The given percentage of the screen width, in pixels. */
    public static int getWidth(int percent) {
        // Multiplies before dividing so that integer division does not truncate the percentage to
        // zero: 1080 * 50 / 100 gives 540, whereas 50 / 100 alone would be 0. Metrics come from
        // the system resources, not from an activity.
        return Resources.getSystem().getDisplayMetrics().widthPixels * percent / 100;
    }

    /** The given percentage of the screen height, in pixels. */
    public static int getHeight(int percent) {
        return Resources.getSystem().getDisplayMetrics().heightPixels * percent / 100;
    }

    public static void setSystemUIVisibility(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // On R and above, the navigation bar is hidden through WindowInsetsController, and the
        // status bar icon colour is set through the compat controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsetsCompat.Type.navigationBars());
                // A swipe from the edge shows the hidden bars temporarily instead of leaving them
                // shown.
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }

            final WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
            // Any night mode other than NO, including undefined, counts as dark here, whereas the
            // pre-R branch below treats only YES as dark.
            if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO) {
                windowInsetsController.setAppearanceLightStatusBars(false);
                activity.getWindow().setStatusBarColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
            } else {
                // Passing true draws dark status bar icons, for a light bar background.
                windowInsetsController.setAppearanceLightStatusBars(true);
                activity.getWindow().setStatusBarColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
            }

        } else {
            // Before R, everything goes through the decor view's flag bits. Clearing
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the icons draw light, while the other existing
            // flags are kept.
            if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                // Sets the light-status-bar flag so icons draw dark, keeping the existing flags,
                // then adds the immersive and hide-navigation flags.
                decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            // Runs after either flag branch, so the status bar colour is set the same way in both
            // modes.
            activity.getWindow().setStatusBarColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
        }
    }

    // Converts a "d/d,m/m,s/s" rational string to decimal degrees rounded to two places.
    public static Float convertToDegree(String stringDMS) {
        // The limit of 3 leaves any further commas inside the third part. With fewer than three
        // parts, or a part without '/', the indexing below throws ArrayIndexOutOfBoundsException,
        // and a non-numeric part throws NumberFormatException.
        String[] DMS = stringDMS.split(",", 3);

        String[] stringD = DMS[0].split("/", 2);
        Double D0 = new Double(stringD[0]);
        Double D1 = new Double(stringD[1]);
        Double FloatD = D0 / D1;

        String[] stringM = DMS[1].split("/", 2);
        Double M0 = new Double(stringM[0]);
        Double M1 = new Double(stringM[1]);
        Double FloatM = M0 / M1;

        String[] stringS = DMS[2].split("/", 2);
        Double S0 = new Double(stringS[0]);
        Double S1 = new Double(stringS[1]);
        Double FloatS = S0 / S1;

        // Locale.US symbols force '.' as the decimal separator, so Float.valueOf can parse the
        // formatted text whatever the default locale is. "#.##" keeps at most two decimals and
        // drops trailing zeros.
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Example: "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600 ≈ 40.4462, which formats as
        // "40.45" and is returned as 40.45f.
        return Float.valueOf(decimalFormat.format(new Float(FloatD + (FloatM / 60) + (FloatS / 3600))));
    }


    public static String formatExposureTime(final double exposureTime) {
        String formattedTime;
        // Values under one second become a reciprocal rounded to the nearest whole number: 0.008
        // gives 1/0.008 = 125, plus 0.5 is 125.5, truncated to 125, so the result is "1/125". Zero
        // gives an infinite reciprocal, which the int cast turns into Integer.MAX_VALUE.
        if (exposureTime < 1) {
            formattedTime = String.format(Locale.getDefault(), "%d/%d",
                    1,
                    (int) (1 / exposureTime + 0.5f));
        } else {
            int firstPart = (int) exposureTime;
            double remaining = exposureTime - firstPart;
            // Whole seconds carry a '' suffix: 2.5 gives "2''", and the fraction branch then
            // appends " 1/2" because 1/0.5 + 0.5 truncates to 2.
            formattedTime = String.format(Locale.getDefault(), "%d''", firstPart);
            // The tiny threshold keeps values that are whole, or nearly so, from getting a
            // fraction: 1.0 gives just "1''".
            if (remaining > 1E-4f) {
                formattedTime += String.format(Locale.getDefault(), " %d/%d",
                        1,
                        (int) (1 / (exposureTime - firstPart) + 0.5f));
            }

        }
        return formattedTime;
    }


    public void changeLanguage(Activity activity) {
        // Falls back to the ENGLISH name when nothing was saved. equalsIgnoreCase makes the
        // comparisons below ignore the letter case of the stored value.
        String language = PrefUtils.getString(activity, "key_app_language", Enums.LANGUAGE_TYPE.ENGLISH.name());
        String langCode = null;
        if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.KOREAN.name())) {
            langCode = "ko";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.FRANCE.name())) {
            langCode = "fr";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.SPANISH.name())) {
            langCode = "es";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.INDIA.name())) {
            langCode = "hi";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.ENGLISH.name())) {
            langCode = "en";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.CHINESE.name())) {
            langCode = "zh";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.ARABIC.name())) {
            langCode = "ar";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.RUSSIAN.name())) {
            langCode = "ru";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.ITALIAN.name())) {
            langCode = "it";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.PORTUGUESE.name())) {
            langCode = "pt";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.GERMAN.name())) {
            langCode = "de";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.BENGALI.name())) {
            langCode = "bn";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.JAPANESE.name())) {
            langCode = "ja";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.URDU.name())) {
            langCode = "ur";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.MALAYSIAN.name())) {
            langCode = "ms";
        } else if (language.equalsIgnoreCase(Enums.LANGUAGE_TYPE.PENSIAN.name())) {
            langCode = "fa";
        }

        // The locale is applied to the JVM default and to the activity's resources, so strings
        // resolved after this call use it. Text already on screen is not reloaded by this call.
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    /**
     * Checks the names in the same order as changeLanguage and returns the display name from the
     * current resources, so it appears in whichever language is active.
     */
    public String getLanguageNameFromStringFile(Context context, String selectedLanguage) {
        if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.KOREAN.name())) {
            return context.getResources().getString(R.string.korean);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.FRANCE.name())) {
            return context.getResources().getString(R.string.france);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.SPANISH.name())) {
            return context.getResources().getString(R.string.spanish);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.INDIA.name())) {
            return context.getResources().getString(R.string.india);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.ENGLISH.name())) {
            return context.getResources().getString(R.string.english);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.CHINESE.name())) {
            return context.getResources().getString(R.string.chinese);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.ARABIC.name())) {
            return context.getResources().getString(R.string.arabic);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.RUSSIAN.name())) {
            return context.getResources().getString(R.string.russian);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.ITALIAN.name())) {
            return context.getResources().getString(R.string.italian);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.PORTUGUESE.name())) {
            return context.getResources().getString(R.string.portuguese);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.GERMAN.name())) {
            return context.getResources().getString(R.string.german);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.BENGALI.name())) {
            return context.getResources().getString(R.string.bengali);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.JAPANESE.name())) {
            return context.getResources().getString(R.string.japanese);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.URDU.name())) {
            return context.getResources().getString(R.string.urdu);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.MALAYSIAN.name())) {
            return context.getResources().getString(R.string.malaysian);
        } else if (selectedLanguage.equalsIgnoreCase(Enums.LANGUAGE_TYPE.PENSIAN.name())) {
            return context.getResources().getString(R.string.pensian);
        }
        // Reached for any value that matches no name above, so unknown input shows as English.
        return context.getResources().getString(R.string.english);
    }


}
