/*
 * Starts the intent sender of a sign-in pending intent for result through the hidden activity. The
 * launch is tagged with requestCode so the reply can be matched to it.
 */
package app.tasks

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

class GetSignInIntentHandler(
    val activity: HiddenActivity,
    val requestCode: Int,
) : (PendingIntent) -> Unit {

    override fun invoke(intent: PendingIntent) {
        try {
            activity.q = true
            activity.startIntentSenderForResult(
                intent.intentSender,
                requestCode,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
            // SendIntentException is caught, not rethrown, and its message goes out with the
            // GET_UNKNOWN code.
            activity.a(
                activity.e!!,
                "GET_UNKNOWN",
                "During get sign-in intent, one tap ui intent sender failure: " +
                        "${e.message}",
            )
        }
    }
}
