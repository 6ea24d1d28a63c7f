package util

import androidx.fragment.app.FragmentActivity
import app.media.hideKeyboard

/**
 * Readies [activity] before it is handed on (app.fee.AdapterDelegateFunction's other kind): the typing on it ends, the
 * focused field giving up its keyboard, as the fee screen does before its rows change (app.fee.FeeEventLambdas).
 * This behaviour is read from its one caller only: nothing else in the code shows what readying the activity does.
 */
fun prepareActivity(activity: FragmentActivity) {
    activity.currentFocus?.hideKeyboard()
}
