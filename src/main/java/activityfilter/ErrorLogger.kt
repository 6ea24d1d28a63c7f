/*
 * Error consumer that prints the stack trace; ActivityFilterPm's walletState stream uses it.
 */
package activityfilter

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable>{
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }

}
