package app.exchange3

/** The countdown of a parameter row (InfoTextModel): running for [duration] s (restarted when [animate]), or done. */
sealed class ProgressState {
    data class Animating(val duration: Long, val animate: Boolean) : ProgressState()
    object Done : ProgressState()
}
