package notification

import android.os.Bundle

/** Takes the extras of the intent that launched an activity (lifecycle.ActivityExtrasObserver hands them on when its module is enabled). */
interface ExtrasHandler {
    fun handle(extras: Bundle)
}
