/*
 * Given a receive address, sends amount of ADA to it through the factory's TransactionService. The
 * FeePolicy is built from the CardanoFee builder's level, minFee, baseFee and feePerByte. The last
 * flag is true only in SEND_ALL mode, so a SEND of the same amount passes false.
 */
package app.wallet.sync

import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.alerts2.Fee
import app.wallet10.Wallet

import io.reactivex.rxjava3.core.Single
import messaging.SendMode as SendType
import java.math.BigDecimal

class SendTransactionCreator(
    private val builder: Fee,
    private val type: SendType,
    private val wallet: Wallet,
    private val calculator: MultiCoinTransactionFactory,
    private val amount: BigDecimal
) : io.reactivex.rxjava3.functions.Function<String, Single<TransactionData2>> {

    /**
     * After the first cast, builder is smart-cast to CardanoFee because it is a private val, so
     * the later field reads need no cast of their own.
     */
    override fun apply(address: String): Single<TransactionData2> {
        // The builder must be a CardanoFee and the wallet a FixedFeeOption.
        return calculator.createCardanoTransaction
            .sendAda(
                amount, address, wallet as FixedFeeOption,
                FeePolicy(
                    (builder as Fee.CardanoFee).level,
                    builder.minFee,
                    builder.baseFee,
                    builder.feePerByte
                ), true, type == SendType.SEND_ALL
            )
    }

}
