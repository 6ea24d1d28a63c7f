package popup

import io.noone.androidwallet.ui.mainscreen.MainActivity
import java.lang.ref.WeakReference
import ui.fragment.Message

/**
 * Opens [destination] on the main activity later (bottomsheet.navigator.LazyProvider kind 5): the activity is held
 * weakly, so once it is gone [activity] is null and nothing opens.
 */
class ActivityNavigator(activity: MainActivity, val destination: Message) {
    private val activityRef = WeakReference(activity)

    val activity: MainActivity? get() = activityRef.get()
}
