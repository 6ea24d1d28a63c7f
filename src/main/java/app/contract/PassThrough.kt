package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Launches the given intent as is and returns the result code together with the returned intent.
 */
class PassThrough : ResultContract<Intent, ActivityResult>() {

    /**
     * The input intent is launched unchanged. The result code is kept even when it is not
     * RESULT_OK.
     */
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)
}
