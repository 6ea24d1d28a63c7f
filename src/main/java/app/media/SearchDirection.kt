package app.media

/** Which match of a text highlightText styles: the first or the last. */
enum class SearchDirection { StartToEnd, EndToStart }
