package settings

import io.reactivex.rxjava3.core.Observable

/** The exchange settings screen's model as app.exchange.ExchangeHandler kind 12 reads it: the rates it shows, as a stream. */
interface ExchangeSettingsPM {
    val ratesRelay: Observable<Any>
}
