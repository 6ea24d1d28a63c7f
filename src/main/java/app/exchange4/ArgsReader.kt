package app.exchange4

import android.os.Bundle

/** Reads the send screen's arguments (SendArgs under "ARGS") with the typed lookup of API 33. */
object ArgsReader {
    fun read(bundle: Bundle): Any? = bundle.getParcelable("ARGS", SendArgs::class.java)
}
