package app.exchange3

/** The countdown of a parameter row (InfoTextModel): running for [duration] ms (restarted when [animate]), or done. */
sealed class ProgressState {
    data class Animating(val duration: Long, val animate: Boolean) : ProgressState()
    object Done : ProgressState()
}
