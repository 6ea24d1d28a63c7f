/*
 * Error consumer that writes each throwable's string form to the debug log under a fixed tag.
 */
package app.exchangedetails.presentation

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.d("BASE_EXCHANGE_DETAILS_PM", it.toString())
    }

}
