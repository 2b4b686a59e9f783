// Stand-in for Firebase (not served by the registry): initialising only logs.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Log.i("FirebaseApp", "initializeApp (stand-in)");
            instance = new FirebaseApp();
        }
        return instance;
    }
}
