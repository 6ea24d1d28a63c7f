package app.erc20.send

import app.fiat.FiatCurrencyStore
import interactors.FiatCurrencyInteractor
import io.reactivex.rxjava3.core.Completable
import wallet.currency.CurrencyItem

/** The wallet-currency screen's session: the offered currencies ([fiatStore]) and the choice of one. */
class EvmWalletDaoBase(val fiatStore: FiatCurrencyStore, private val interactor: FiatCurrencyInteractor) {

    /** Makes [item]'s currency the one in use (and sends the wallet's configuration). */
    fun selectFiat(item: CurrencyItem): Completable = Completable.fromAction { item.currency?.let(interactor::select) }
}
