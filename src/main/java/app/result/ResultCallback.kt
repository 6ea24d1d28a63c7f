package app.result

import androidx.activity.result.ActivityResultCallback

/**
 * The callback of a launched activity's result under the name the first commit's callbacks implement
 * (app.browser.ResultAdapter's file chooser answer): [onResult] receives what ActivityResultCallback delivers, so
 * it registers with registerForActivityResult as it is.
 */
fun interface ResultCallback<O> : ActivityResultCallback<O> {
    fun onResult(result: O)

    override fun onActivityResult(result: O) = onResult(result)
}
