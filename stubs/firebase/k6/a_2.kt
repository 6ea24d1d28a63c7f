// Stand-in for Firebase Crashlytics' rollout-assignment model (Crashlytics is not served by any registry), under the obfuscated name the first commit imports.
package k6

import android.util.JsonReader

/** The JSON reading of the report's parts (app.exchange.RolloutConfigParser reads rollout assignments with it). */
class a_2 {
    /** Reads one object of type [T] from the reader's current position. */
    fun interface a_3<T> {
        fun a(reader: JsonReader): T
    }
}
