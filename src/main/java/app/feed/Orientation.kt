package app.feed

/** Where a row stands in its group, which picks its background (ClickHandler): alone, first, in between or last. */
enum class Orientation { NONE, TOP, CENTER, BOTTOM }
