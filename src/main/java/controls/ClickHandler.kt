package controls

/** A view's click handed to its owner (app.settings4.ActionClickListener for targets other than the settings screen). */
interface ClickHandler {
    fun handleClick()
}
