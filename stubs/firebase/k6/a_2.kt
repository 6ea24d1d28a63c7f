// Stand-in for the JSON decoding hook of Crashlytics' persisted rollouts under its short name k6.a_2 (not served):
// a reader of one value from a JsonReader (app.exchange.RolloutConfigParser reads a rollout assignment with it).
package k6

import android.util.JsonReader

class a_2 {
    /** Reads one value of type [T] at the reader's position. */
    fun interface a_3<T> {
        @Throws(java.io.IOException::class)
        fun a(reader: JsonReader): T
    }
}
