/*
 * Launches the public key credential creation intent for result from the hidden activity, using
 * requestCode to match the reply.
 */
package app.tasks

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

class PublicKeyIntentHandler(
    val activity: HiddenActivity,
    val requestCode: Int
) : (PendingIntent) -> Unit {

    override fun invoke(intent: PendingIntent) {
        try {
            activity.q = true
            // A null fill-in intent, zero flags and null options send the pending intent
            // unchanged.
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
            // This path uses CREATE_UNKNOWN rather than a GET code, because it is a creation flow.
            activity.a(
                activity.e!!,
                "CREATE_UNKNOWN",
                "During public key credential, found IntentSender failure on public " +
                        "key creation: ${e.message}"
            )
        }
    }
}
