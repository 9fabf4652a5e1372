package com.jalvolin.lndtest;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Logs the sender and, when present, the notification body. The data payload is read, but only
     * its size is taken.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        String from = message.getFrom();
        Log.d("test", "From: " + from);

        Map data = message.getData();
        int size = data.size();

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            Log.d("test", "Message Notification Body: " + message.getNotification().getBody());
        }
    }

}
