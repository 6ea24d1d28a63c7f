// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served by any registry).
// There is no push service behind it: the token is a random id made once per process, so the
// app's code that registers a push token runs, but no push ever arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The device's push token, already resolved. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
