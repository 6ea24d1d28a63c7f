package app.exchange.amount

import com.jakewharton.rxrelay3.PublishRelay

/** The exchange amount screen: [refresh] asks for the rates again ([refreshRequests] carries whether it is forced). */
class ExchangeViewModel {
    val refreshRequests: PublishRelay<Boolean> = PublishRelay.create()

    fun refresh(force: Boolean) = refreshRequests.accept(force)
}
