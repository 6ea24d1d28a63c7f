// Stand-in for Firebase Installations' public interface (firebase-installations is not served by
// any registry): what FirebaseApp.get(FirebaseInstallationsApi.class) returns.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task

interface FirebaseInstallationsApi {
    /** This app installation's id. */
    val id: Task<String>
}
