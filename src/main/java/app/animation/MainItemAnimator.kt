package app.animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The main card list's item animator (app.mainscreen.MainFragment): adds, removes and moves animate as usual, but a
 * card whose content changes (a new balance or rate) is rebound in place instead of cross-fading, so refreshes do not
 * flash the list.
 */
class MainItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
