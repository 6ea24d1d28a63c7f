package app.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {
    /**
     * Builds the intent that is launched for the given [input].
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the [resultCode] and [intent] returned by the launched activity into the output.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns the result right away when it is known without launching anything,
     * or `null` when the intent has to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): Result<O>? = null

    /**
     * Wrapper for a result that is returned without launching an intent.
     */
    class Result<T>(val value: T)
}
