/*
 * Launches the intent sender from a begin-sign-in result's pending intent through the hidden
 * activity. The launch is tagged with the stored request code, so the outcome returns to that
 * activity's onActivityResult under requestCode.
 */
package app.tasks

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult

class BeginSignInResultHandler(
    val activity: HiddenActivity,
    val requestCode: Int
) : (BeginSignInResult) -> Unit {

    override fun invoke(result: BeginSignInResult) {
        try {
            activity.q = true
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender,
                requestCode,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
            // A failed send is reported instead of thrown, using GET_UNKNOWN with the exception
            // message appended.
            activity.a(
                activity.e!!,
                "GET_UNKNOWN",
                "During begin sign in, one tap ui intent sender failure: " +
                        e.message
            )
        }
    }
}
