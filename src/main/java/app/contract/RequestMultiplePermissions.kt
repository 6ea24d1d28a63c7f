/*
 * Requests permissions through an action string and extras, skipping the launch when nothing needs
 * asking. getSynchronousResult answers at once when the input is empty or every permission is
 * already granted. Otherwise it returns null, so the intent from createIntent is launched, and
 * parseResult pairs the returned names with their grant results.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Requests the given permissions and returns a map from each permission name
 * to whether it was granted.
 */
class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(context: Context, input: Array<String>): Result<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return Result(emptyMap())
        }
        var allGranted = true
        for (p in input) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                // The first denied permission stops the check, and the launched intent then asks
                // for the whole input, including permissions already granted.
                break
            }
        }
        return if (allGranted) {
            Result(input.associateWith { true })
        } else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or failed request yields an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // zip stops at the shorter array, so 3 names with 2 results give 2 entries. toMap keeps
        // the last result for a repeated name.
        return if (grantResults == null || permissions == null) {
            emptyMap()
        } else permissions.toList().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }
}
