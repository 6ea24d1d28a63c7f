/*
 * Holds fee calculators and Cardano services for several coins and builds fee results as a Single.
 * buildTransactionWithFee wraps an AmountUpdateCallable, which is given this factory, in a Single.
 * It then maps the resulting Fee through ResultMapper into an Optional<Fee>. buildTransaction and
 * estimate are shorthands that pass no transaction. The provider getters expose the same gateway
 * and sender under other names.
 */
package app.wallet.sync

import app.balance2.AdaSender
import app.cardano.CardanoGateway as ApiClient
import app.balance2.TransactionService
import app.bitcoincash.fee.BchCalculateFee
import app.errors.LtcFeeCalculator as FeeCalculator
import app.wallet.ada.CardanoGatewayHolder
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet10.Wallet
import doge.fee.DogeFeeCalculator
import io.reactivex.rxjava3.core.Single
import messaging.SendMode as SendType
import transactions.TransactionBase
import optional.Optional
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableSingle
import java.math.BigDecimal
import app.alerts2.Fee
import io.reactivex.rxjava3.functions.Function as RxFunction

class MultiCoinTransactionFactory constructor(
    val btcFeeCalculator: BtcFeeCalculator,
    val dogeFeeCalculator: DogeFeeCalculator,
    val bchFeeCalculator: BchCalculateFee,
    calculateAdaSendAllValue: CardanoGatewayHolder,
    val getReceiveAddressUseCase: ReceiveAddressUseCase,
    val createCardanoTransaction: TransactionService,
    val createCardanoTokenTransaction: AdaSender,
    val cardanoGateway: ApiClient,
    val ltcFeeCalculator: FeeCalculator
) {
    /** The Cardano fee policy (getFeeParams) and the ADA wallets of an era (observeParams), from the Cardano gateway. */
    val cardanoFeeProvider: ApiClient get() = cardanoGateway
    /**
     * Returns the same cardanoGateway instance as cardanoFeeProvider, so both share its state.
     */
    val cardanoEraProvider: ApiClient get() = cardanoGateway
    /** The Cardano token send under the name its compiled step reads (app.wallet.sync.AdaSendTransactionFunction). */
    val cardanoTokenTransactionCreator: AdaSender get() = createCardanoTokenTransaction

    /**
     * Delegates with a null transaction.
     */
    @Suppress("unused")
    fun buildTransaction(
        wallet: Wallet,
        amount: BigDecimal,
        feeOpt: Optional<Fee>,
        type: SendType,
    ): Single<Optional<Fee>> {
        return buildTransactionWithFee(wallet, amount, feeOpt, type, null)
    }

    /** The fee of a send of [amount] from [wallet] in [type] mode with [feeOpt] (app.fee.WalletTransferFunction). */
    fun estimate(wallet: Wallet, amount: BigDecimal, feeOpt: Optional<Fee>, type: SendType) =
        buildTransaction(wallet, amount, feeOpt, type)

    fun buildTransactionWithFee(
        wallet: Wallet,
        amount: BigDecimal,
        feeOpt: Optional<Fee>,
        type: SendType,
        fee: TransactionBase?,
    ): Single<Optional<Fee>> {
        // The callable receives this factory and can reach its calculators and Cardano services
        // through it.
        val factory = this
        // SingleFromCallable runs the callable on each subscription, so nothing is computed until
        // it is subscribed; an exception from the callable becomes the Single's error.
        return CallableSingle(
            AmountUpdateCallable(
                feeOpt,
                wallet,
                type,
                amount,
                fee,
                factory
            )
        ).map(
            @Suppress("UNCHECKED_CAST") (ResultMapper.INSTANCE as RxFunction<Fee, Optional<Fee>>)
        )
    }
}
