/*
 * Renders a Bundle or Intent as text, one line per Bundle key through BundleFormatter, with an
 * intent's extras listed after its own string.
 */
@file:JvmName("BundleStrings")

package app.bundle

import android.content.Intent
import android.os.Bundle

fun Bundle.formatBundle(depth: Int): String {
    return keySet().joinToString(separator = "\n", transform = BundleFormatter(depth, this))
}

fun Intent.formatIntent(): String {
    // Extras start at depth 0; an intent without extras prints null.
    val extras = getExtras()?.formatBundle(0)
    return String.format(
        "%s \nextras:\n%s",
        toString(),
        if (extras != null) extras else "null"
    )
}
