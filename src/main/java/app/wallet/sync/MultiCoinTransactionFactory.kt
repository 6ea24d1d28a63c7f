package app.wallet.sync

import app.balance2.AdaSender
import app.api2.ApiClient
import app.balance2.TransactionService
import app.bitcoincash.fee.BchCalculateFee
import app.errors.LtcFeeCalculator as FeeCalculator
import app.wallet.ada.CardanoGatewayHolder
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet10.Wallet
import doge.fee.DogeFeeCalculator
import io.reactivex.rxjava3.core.Single
import messaging.SendType
import app.transaction.TransactionBase
import common.Optional
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableSingle
import java.math.BigDecimal
import app.ada.FixedFeeOption

class MultiCoinTransactionFactory constructor(
    val btcFeeCalculator: BtcFeeCalculator,
    val dogeFeeCalculator: DogeFeeCalculator,
    val bchCalculateFee: BchCalculateFee,
    calculateAdaSendAllValue: CardanoGatewayHolder,
    val getReceiveAddressUseCase: ReceiveAddressUseCase,
    val createCardanoTransaction: TransactionService,
    val createCardanoTokenTransaction: AdaSender,
    val cardanoGateway: ApiClient,
    val ltcFeeCalculator: FeeCalculator
) {

    @Suppress("unused")
    fun buildTransaction(
        wallet: Wallet,
        amount: BigDecimal,
        feeOpt: Optional<FixedFeeOption>,
        type: SendType,
    ): Single<TransactionHolder> {
        // Without an explicit base transaction the fee path receives null.
        return buildTransactionWithFee(wallet, amount, feeOpt, type, null)
    }

    fun buildTransactionWithFee(
        wallet: Wallet,
        amount: BigDecimal,
        feeOpt: Optional<FixedFeeOption>,
        type: SendType,
        fee: TransactionBase?,
    ): Single<TransactionHolder> {
        val factory = this
        // The amount update runs lazily when the Single is subscribed, then its result goes
        // through ResultMapper.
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
            ResultMapper
        )
    }
}
