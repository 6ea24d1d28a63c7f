package scenes

/** A screen transition: its listeners are told of its events, each by a [Notifier] (app.erc20.send.FeeTransactionBuilder is one). */
class SceneTransition {

    /** Hears a transition's events. */
    fun interface Listener {
        fun onTransitionEvent()
    }

    /** Tells [listener] of one event of [transition], run backwards when [isReverse]. */
    fun interface Notifier {
        fun notifyListener(listener: Listener, transition: SceneTransition, isReverse: Boolean)
    }
}
