package app.view

import com.jakewharton.rxrelay3.Relay

/** Helpers over a screen's view-state relays. */
object ViewStateUtils {
    /** Ends a running progress: the progress relay turns false. */
    @JvmStatic
    fun finish(progress: Relay<Boolean>) = progress.accept(false)
}
