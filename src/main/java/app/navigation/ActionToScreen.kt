package app.navigation

/** A bar of the main screen (the toolbar or the tab bar) to hide or show. */
class ActionToScreen(val bar: ScreenBar, val hidden: Boolean) {
    enum class ScreenBar { TOOLBAR, NAV_BAR }
}
