package app.elneren.confirm

import app.alerts2.Fee as FeeItem
import app.bundle.formatTrimmed
import app.wallet10.Wallet
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal
import send.flow.ResourcesHolder

/**
 * The fee line of the paper wallet confirm dialog (FeeStreamFactory): the fee amount in the wallet's coin, written as
 * the dialog writes the sent amount ("amount SHORTNAME"), from the first wallet, fee amount and chosen fee.
 */
class FeeTextSource(private val resourcesHolder: ResourcesHolder) {

    fun get(wallets: Observable<Wallet>, amounts: Observable<BigDecimal>, fees: Observable<FeeItem>): Single<String> =
        Single.zip(
            wallets.firstOrError(),
            amounts.firstOrError(),
            fees.firstOrError(),
            Function3<Wallet, BigDecimal, FeeItem, String> { wallet, amount, _ ->
                resourcesHolder.resourcesRepository.getString(R.string.amount_wallet_template)
                    .format(amount.formatTrimmed(), wallet.shortName)
            },
        )
}
