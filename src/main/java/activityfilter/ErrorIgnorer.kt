/*
 * Error consumer that discards every Throwable; ActivityFilterPm's reset stream uses it.
 */
package activityfilter

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) {}

}
