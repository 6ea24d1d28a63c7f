package app.common

/** Runs held actions (app.media.ControllerProvider kind 4). */
object Actions {
    @JvmStatic
    fun perform(action: () -> Unit) = action()
}
