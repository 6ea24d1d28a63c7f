/*
 * Maps each timer value to a tick event: 0 gives Zero, the final value gives Final, and anything
 * else gives a new Running. Zero is checked first, so a final of 0 yields Zero.
 */
package app.exchangedetails.presentation

import previewmodel.AlertsController
import io.reactivex.rxjava3.functions.Consumer

class TickHandler<T>(
    private val presenter: AlertController2<T, Any>,
    private val final: Long
) : Consumer<Long> {
    override fun accept(it: Long) {
        when {
            it == 0L -> presenter.tickEvents.accept(AlertsController.Zero)
            it == final -> presenter.tickEvents.accept(AlertsController.Final)
            else -> presenter.tickEvents.accept(AlertsController.Running())
        }
    }

}
