package strings

/** The text cut to [max] characters, the last one an ellipsis when it is cut. */
fun truncate(max: Int, text: String): String = if (text.length <= max) text else text.take(max - 1) + "…"
