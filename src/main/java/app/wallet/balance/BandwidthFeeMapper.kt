/*
 * Turns a bandwidth price from an RxJava stream into one wrapped Tron fee, priced with the fiat
 * and token fields of the wallet passed in.
 */
package app.wallet.balance

import app.alerts2.Fee
import app.crypto3.TRANSFER_TX_SIZE
import app.shimmer.CollectionUtils
import app.transactions2.TronWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class BandwidthFeeMapper(
    private val walletInfo: Wallet
) : Function<BigInteger, Any> {

    override fun apply(bandwidthPrice: BigInteger): Any {
        // Throws ClassCastException unless the constructor's wallet is a TronWallet.
        val walletInfo: TronWallet = this.walletInfo as TronWallet
        // Energy price is zero and energy limit null; the size is the transfer size plus the
        // default amount field size.
        var fee = CollectionUtils.wrapSingleton(
            Fee.TronFee(
                walletInfo.fiatSymbol,
                walletInfo.fiatPrice,
                walletInfo.fiatName,
                walletInfo.decimals,
                walletInfo.shortName,
                BigInteger.ZERO,
                null,
                bandwidthPrice,
                TRANSFER_TX_SIZE.add(Fee.TronFee.DEFAULT_AMOUNT_FIELD_SIZE)
            )
        )
        return fee
    }
}
