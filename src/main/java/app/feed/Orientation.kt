package app.feed

/** A row's place in its group of rows, which picks its rounded background (app.feed.ClickHandler). */
enum class Orientation { NONE, TOP, CENTER, BOTTOM }
