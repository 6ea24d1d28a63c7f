package app.effects

import app.pin.PinScreen

/**
 * What a screen does when its animation ends (app.garralin.LazyProvider kind 1 hangs it on the PIN screen's exit
 * fade). Kind 2, the only kind the first commit names: the faded-out PIN screen leaves (its back stack entry goes).
 */
class ScreenCallbacks(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val screen = target as PinScreen
        if (screen.isAdded) screen.parentFragmentManager.popBackStack()
    }
}
