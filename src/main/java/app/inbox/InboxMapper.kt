package app.inbox

import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The selected fiat currency's symbol (app.wallet.AmountPolicy kind 4 maps InboxViewModel.source's currency by it). */
object InboxMapper : Function<FiatCurrency, Optional<String>> {
    @JvmField
    val INSTANCE = this

    override fun apply(currency: FiatCurrency): Optional<String> = Optional(currency.symbol)
}

/** The selected fiat currency, read from [gateway] when subscribed. */
class FiatCurrencySource(private val gateway: FiatCurrencyGateway) {
    fun load(): SingleSource<FiatCurrency> = Single.fromCallable { gateway.getSelectedFiatCurrency() }
}
