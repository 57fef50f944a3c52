/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging SDK).
 * The real SDK needs a FirebaseApp set up from the maker's google-services project keys and
 * Google's hosted push service. This one only writes the subscription to the log.
 */
package com.google.firebase.messaging;

import android.util.Log;

/**
 * Logs topic subscriptions instead of sending them.
 */
public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /**
     * @return the one instance
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Writes the topic to the log.
     */
    public void subscribeToTopic(String topic) {
        Log.d(TAG, "subscribeToTopic " + topic);
    }
}
