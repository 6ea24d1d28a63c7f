package app.inbox

import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The selected fiat currency's symbol (app.wallet.AmountPolicy kind 4 maps InboxViewModel.source's currency by it). */
class InboxMapper private constructor() : Function<FiatCurrency, Optional<String>> {
    override fun apply(currency: FiatCurrency): Optional<String> = Optional(currency.symbol)

    companion object {
        @JvmField
        val INSTANCE = InboxMapper()
    }
}

/** The selected fiat currency, read from [gateway] when subscribed. */
class FiatCurrencySource(private val gateway: FiatCurrencyGateway) {
    fun load(): SingleSource<FiatCurrency> = Single.fromCallable { gateway.getSelectedFiatCurrency() }
}
