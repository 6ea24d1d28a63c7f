package app.activityresult

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.ApiException
import logging.Logger

/**
 * The Google sign-in result (the sign-in role of app.cardano.TxUtxoMerger, moved here): any non-OK result
 * code, including a user cancel, goes to the failure callback; only ApiException thrown by the success
 * callback is turned into a failure.
 */
class SignInResultCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val resultCode: Int = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            try {
                onSuccess()
            } catch (e: ApiException) {
                onFailure()
                Logger.LoggerInstance.e(e)
            }
        } else {
            onFailure()
            Logger.LoggerInstance.e("One Tap sign-in canceled or failed with resultCode: ${result.resultCode}")
        }
    }
}
