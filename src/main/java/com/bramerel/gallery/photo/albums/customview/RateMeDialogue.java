/*
 * Shows a rate-the-app dialog where a star bar stores rating_count and swaps an emoji image. The
 * rate button branches on that count. Zero shows a toast. Four or more saves the rated flag,
 * requests an exit native ad and opens the Play Store listing. Lower ratings save the flag and
 * open an email chooser. The later button dismisses the dialog and, when isFinish is set, finishes
 * HomePageActivity or sends the user to the home screen. VisibleDialogue builds the dialog and all
 * its views, so no listener can fire before it runs.
 */
package com.bramerel.gallery.photo.albums.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.HomePageActivity;
import com.bramerel.gallery.photo.albums.ads.newAds.NativeAdManager;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;
import com.bramerel.gallery.photo.albums.util.Utills;
import com.unity3d.services.core.properties.ClientProperties;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

public class RateMeDialogue {
    Activity activity;

    /**
     * Created anew on each VisibleDialogue call; the listeners dismiss whichever instance is
     * current.
     */
    Dialog dialog;
    /**
     * When true, the later button also leaves the current screen.
     */
    boolean isFinish = false;
    /**
     * Last rating reported by the bar; it stays 0 until the user picks a star, and the rate button
     * treats 0 as no rating.
     */
    float rating_count = 0;

    public RateMeDialogue(Activity activity, boolean isFinish) {
        this.activity=activity;
        this.isFinish=isFinish;
    }
    public void VisibleDialogue() {
        dialog = new Dialog(activity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_us);
        ScaleRatingBar simpleRatingBar = dialog.findViewById(R.id.simpleRatingBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        final ImageView iv1 = dialog.findViewById(R.id.iv1);
        final Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
        btn_later.setOnClickListener(v -> {
            // Dismiss only while the activity is not finishing.
            if (!activity.isFinishing() && dialog != null) {
                dialog.dismiss();
            }

            if (isFinish) {
                // HomePageActivity is finished directly; any other activity stays open and the
                // user is sent to the home screen instead.
                if (activity instanceof HomePageActivity) {
                    ((HomePageActivity) activity).finish();
                } else {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(startMain);
                }

            }
        });
        simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                rating_count = rating;
                // Exact float comparisons: 0 and 1 share emoji_1, and a value such as 2.5 matches
                // no branch and leaves the previous emoji in place.
                if (rating_count == 0 || rating_count == 1) {
                    iv1.setImageResource(R.drawable.emoji_1);
                } else if (rating_count == 2) {
                    iv1.setImageResource(R.drawable.emoji_2);
                } else if (rating_count == 3) {
                    iv1.setImageResource(R.drawable.emoji_3);
                } else if (rating_count == 4) {
                    iv1.setImageResource(R.drawable.emoji_4);
                } else if (rating_count == 5) {
                    iv1.setImageResource(R.drawable.emoji_5);
                }
            }
        });

        Button btn_rate = (Button) dialog.findViewById(R.id.btn_rate);
        btn_rate.setOnClickListener(
                v -> {

                    // Before any star change the count is still 0, so the button only prompts and
                    // the dialog stays open.
                    if (rating_count == 0) {
                        Toast.makeText(activity,"Please click on 5 Star to give us rating on play store.",Toast.LENGTH_LONG).show();
                    } else {
                        // For example, 4 or 5 stars go to the Play Store, and 1 to 3 go to email.
                        if (rating_count >= 4) {
                            // The flag is saved and then read back before the exit native ad is
                            // requested with the exit_native_0 unit id and a null third argument.
                            LoginPreferenceManager.SavebooleanData(activity, Utills.IsRateGive,true);
                            if(LoginPreferenceManager.GetbooleanData(activity, Utills.IsRateGive)){
                                NativeAdManager.Companion.getInstance(activity).loadNativeExitAdmob(activity, activity.getString(R.string.exit_native_0),null);
                            }
                            String appPackageName = activity.getPackageName();
                            // The store listing URL is built from this app's own package name.
                            String url="https://play.google.com/store/apps/details?id=" + appPackageName;
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                            dialog.dismiss();
                        } else {
                            LoginPreferenceManager.SavebooleanData(activity, Utills.IsRateGive,true);
                            // A mailto URI to the address from the email string resource, passed
                            // through Uri.encode; the subject is the app name.
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(activity.getString(R.string.email))));
                            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.in_app_name));

                            // startActivity throws ActivityNotFoundException when nothing can
                            // handle the intent; the catch shows a toast through ClientProperties'
                            // application context.
                            try {
                                activity.startActivity(Intent.createChooser(intent, "Send email via..."));
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(ClientProperties.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after the launch attempt, whether it succeeded or not.
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();
        // The lambda's dialog parameter shadows the field. Returning true consumes every key, so
        // only Back has an effect, and it dismisses the dialog.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            return true;
        });
        dialog.show();
    }
}
