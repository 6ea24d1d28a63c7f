// Stand-in for Crashlytics' JSON object reader interface (Crashlytics is not served): what binding.LibraryInfoAdapter implements.
package json

import android.util.JsonReader

/** Decoding of JSON objects read with android.util.JsonReader. */
object JsonDecoding {
    /** Reads one value (binding.LibraryInfoAdapter reads a LibraryInfo object). */
    fun interface Reader<T> {
        fun read(reader: JsonReader): T
    }
}
