package app.mainscreen

/**
 * The main screen's callbacks that its card list's drag helper (app.dalnelia.ItemTouchCallback) holds: the screen hands its
 * own functions in (app.media.DeferredBuilder kind 3: onIdleAction, onStartDragging).
 */
interface MainScreen {
    /** The list went back to idle: a drag of a card ended. */
    fun interface SwipeHandler {
        operator fun invoke()
    }

    /** A card started to be dragged. */
    fun interface MoveHandler {
        operator fun invoke()
    }
}
