package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Lets the user pick openable content of the MIME type given as input and returns
 * its [Uri], or `null` when nothing was picked.
 */
class GetContent : ResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    /**
     * Always null, so the picker is launched on every request.
     */
    override fun getSynchronousResult(context: Context, input: String): Result<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A result code other than RESULT_OK, a null intent or an intent without data all give
        // null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
