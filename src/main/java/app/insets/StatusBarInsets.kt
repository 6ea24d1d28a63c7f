package app.insets

/** The status bar's height over a screen, in pixels ([top]): content that starts below it is offset by it. */
data class StatusBarInsets(val top: Int)
