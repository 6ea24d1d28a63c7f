package app.appearance

import app.wallet10.ThemeMode
import com.jakewharton.rxrelay3.BehaviorRelay
import java.util.concurrent.atomic.AtomicReference

/** The app's appearance: the theme chosen ([themeSetting]) and whether the dark theme is on ([darkModeRelay]). */
class AppearanceDelegate {
    val themeSetting = AtomicReference(ThemeMode.SYSTEM)
    val darkModeRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
