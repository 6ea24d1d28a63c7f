package ui

import android.app.Application
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The push-subscription check's screen state (app.cylevan.DelegatingHandler's last kind): [countdownText] is the
 * count-down message shown while the check waits, formatted with [application]'s strings.
 */
class ViewHolderState(val application: Application) {
    val countdownText: BehaviorRelay<String> = BehaviorRelay.create()
}
