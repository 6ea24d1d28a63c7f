package offer

import common.Optional
import io.reactivex.rxjava3.functions.Consumer
import offers.ExchangeOfferEntity

/** The offer screen's model, as the offer picker reaches it (app.exchange.ExchangeHandler kind 8). */
interface ExchangeOfferPM {
    /** The offer picked; empty while none is. */
    val offerRelay: Consumer<Optional<ExchangeOfferEntity>>
}
