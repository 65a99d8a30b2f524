package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's start-up call: there is no Firebase project here, so the app object
 * holds nothing.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
