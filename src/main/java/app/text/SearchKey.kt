package app.text

import java.util.Locale

/** A text as searches compare it: without surrounding blanks, in lower case (app.selector.ui.ActionLambda kind 11). */
fun toSearchKey(text: String): String = text.trim().lowercase(Locale.ROOT)
