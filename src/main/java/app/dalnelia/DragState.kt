package app.dalnelia

/**
 * Whether a card of the main list is being dragged (app.mainscreen.MainFragment): set when the drag helper starts a
 * drag and cleared when it ends, so pull-to-refresh stays off in between.
 */
class DragState {
    var isDragging: Boolean = false
}
