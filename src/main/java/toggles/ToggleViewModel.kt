package toggles

import me.dmdev.rxpm.State

/** A screen model with an on/off switch (app.exchange.RefreshActionHandler posts the switch's new value to [enabled]). */
interface ToggleViewModel {
    val enabled: State<Boolean>
}
