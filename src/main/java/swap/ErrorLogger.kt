/*
 * Logs each Rx error Throwable at info level under one fixed tag.
 */
package swap

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.i("SELECT_FEE_ACTION", "error: $t")
    }
}
