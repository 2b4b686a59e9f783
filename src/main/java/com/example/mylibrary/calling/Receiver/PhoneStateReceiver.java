/*
 * Turns phone-state broadcasts into one post-call screen per call, labelled incoming, missed or
 * outgoing. A RINGING broadcast sets isRinging. An OFFHOOK broadcast records the start time and
 * marks the call incoming if ringing came first, otherwise outgoing. An IDLE broadcast picks the
 * call type and calls openNewActivity, guarded by Constants.isShowScreen. Call state sits in
 * static fields, so every instance of the receiver shares it between broadcasts.
 */
package com.example.mylibrary.calling.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.example.mylibrary.calling.Activity.MainCallActivity;
import com.example.mylibrary.calling.Common.Constants;
import com.example.mylibrary.calling.Common.PreferencesManager;
import com.example.mylibrary.calling.Util.SharePreferenceUtils1;

import java.util.Calendar;
import java.util.Date;

public class PhoneStateReceiver extends BroadcastReceiver {

    Date callStartTime = new Date();
    /**
     * Epoch milliseconds set on RINGING and again on OFFHOOK, so an answered incoming call reports
     * its answer time; 0 means no call is being tracked.
     */
    static Long callStartTime1 = 0L;
    static boolean isMissCall = false;
    static boolean isIncomingCall = false;
    static boolean isOutgoingCall = false;
    /**
     * Filled only while null or empty, so the first non-empty number seen during a call is kept
     * until it is cleared after the screen opens or on a repeated IDLE.
     */
    static String outgoingSavedNumber;
    static boolean isRinging = false;

    public static boolean isIncomingCallEventSend = false;
    PreferencesManager preferencesManager;
    protected Context savedContext;
    public static boolean AdTypeIsNative = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferencesManager = PreferencesManager.getInstance(context);
        savedContext = context;
        if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
            try {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                if (outgoingSavedNumber == null || outgoingSavedNumber.isEmpty()) {
                    outgoingSavedNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                }
                Log.e("outgoingSavedNumber ------>", outgoingSavedNumber + " number");
                Log.e("onReceiveRINIGNGIDDDS", state + "::::");
                if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                    Log.e("onReceive------>" + "startCallerId", state);
                    // Ringing that ended without being answered is a missed call; for example
                    // RINGING then IDLE gives "Missed Call", RINGING, OFFHOOK, IDLE gives
                    // "Incoming", and OFFHOOK then IDLE gives "Outgoing".
                    if (!isIncomingCall) {
                        if (isRinging) {
                            isMissCall = true;
                            isIncomingCall = false;
                            isOutgoingCall = false;
                        }
                    }
                    // Any IDLE without a recorded incoming or missed call, including one with no
                    // earlier state, falls through to "Outgoing".
                    String callType = "";
                    if (isIncomingCall)
                        callType = "Incoming";
                    else if (isMissCall)
                        callType = "Missed Call";
                    else callType = "Outgoing";

                    // RINGING and OFFHOOK reset this flag, and it is set here after launching, so
                    // a second IDLE broadcast for the same call only clears the saved number.
                    if (!Constants.isShowScreen) {
                        openNewActivity(context, outgoingSavedNumber, callStartTime1, new Date(), callType);
                        Constants.isShowScreen = true;
                    } else {
                        outgoingSavedNumber = null;
                    }

                } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                    Constants.isActivityShow = false;
                    Log.e("onReceive------>" + "state isIncomingCall", String.valueOf(isIncomingCall));
                    callStartTime = new Date();
                    callStartTime1 = Calendar.getInstance().getTimeInMillis();
                    Log.e("cbujhbihbnhcbn", "init:duhdsbucj" + callStartTime1);
                    // No preceding RINGING means the device went off-hook to dial out.
                    if (!isRinging) {
                        isOutgoingCall = true;
                    } else {
                        isIncomingCallEventSend = true;
                        isIncomingCall = true;
                    }
                    Constants.isShowScreen = false;
                    //on call
                } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                    Constants.isActivityShow = false;
                    callStartTime = new Date();
                    callStartTime1 = Calendar.getInstance().getTimeInMillis();
                    Log.e("cbujhbihbnhcbn", "init:duhdsbucj:::::" + callStartTime1);
                    isRinging = true;
                    Constants.isShowScreen = false;
                    Log.e("onReceiveRINIGNGIDDDS", String.valueOf(isIncomingCall));
                    Log.e("onReceive------>" + "state isIncomingCall", String.valueOf(isIncomingCall) + ":::::xcscs::as:");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The screen opens only when the stored caller-screen preference is true; if it is false,
     * nothing is launched and the static call flags keep their values.
     */
    private void openNewActivity(Context context, String mobile, Long StartTime, Date EndDate, String callType) {
        if (SharePreferenceUtils1.getCallerScreen(context)) {

            Log.e("cbujhbihbnhcbn", "MainCallActivity:::::0::" + StartTime);
            Intent intent1 = new Intent(context, MainCallActivity.class);
            intent1.putExtra("mobile_number", mobile);
            intent1.putExtra("StartTime", StartTime);
            // The end time is read from the clock at launch, in milliseconds to match StartTime.
            intent1.putExtra("EndTime", Calendar.getInstance().getTimeInMillis());
            intent1.putExtra("CallType", callType);
            // A receiver's context is not an activity, so the activity must start in a new task.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            Log.e("MainCallActivity-------->", "startActivity");
            // Clears the shared state so the next call starts from a clean RINGING or OFFHOOK.
            outgoingSavedNumber = null;
            isMissCall = false;
            isIncomingCall = false;
            isOutgoingCall = false;
            isRinging = false;
            callStartTime1 = 0L;

        }
    }


}
