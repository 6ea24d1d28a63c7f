package app.toggles

import android.widget.Checkable

/** A screen model with one switch; a changed setting is shown on [toggle] (app.cylevan.DispatchingHandler's last kind). */
interface TogglePresenter {
    val toggle: Checkable
}
