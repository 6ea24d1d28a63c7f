package app.common

/** Something that keeps an action to run later (app.media.ControllerProvider kind 4 runs it through [Actions]). */
interface ActionHolder {
    val pendingAction: () -> Unit
}
