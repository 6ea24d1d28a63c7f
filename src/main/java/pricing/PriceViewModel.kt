package pricing

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.math.BigDecimal

/**
 * A price shown under the user's settings (app.ui.factory.ViewSupplier kind 3): the price is shown again whenever it
 * or the settings change.
 */
class PriceViewModel(val priceSource: PriceSource, val settings: Settings) {

    fun interface PriceSource {
        fun observe(): Flowable<BigDecimal>
    }

    /** The settings' store, which signals each change. */
    class Settings(val store: Store)

    fun interface Store {
        fun changes(): Observable<Unit>
    }

    /** The latest price, whatever setting changed. */
    class PriceCombiner : BiFunction<BigDecimal, Unit, BigDecimal> {
        override fun apply(price: BigDecimal, change: Unit): BigDecimal = price

        companion object {
            @JvmField val INSTANCE = PriceCombiner()
        }
    }
}
