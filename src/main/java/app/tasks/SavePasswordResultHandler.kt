/*
 * Takes a save-password result and starts its pending intent's sender for result, so the reply
 * reaches the hidden activity under requestCode.
 */
package app.tasks

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.SavePasswordResult

class SavePasswordResultHandler(
    val activity: HiddenActivity,
    val requestCode: Int
) : (SavePasswordResult) -> Unit {

    override fun invoke(result: SavePasswordResult) {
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
            // A send failure becomes a CREATE_UNKNOWN report carrying the exception message
            // instead of propagating.
            activity.a(
                activity.e!!,
                "CREATE_UNKNOWN",
                "During save password, found UI intent sender failure: " +
                        e.message
            )
        }
    }
}
