/*
 * Combines energy limit, energy price and bandwidth price with the parent Tron wallet into one
 * wrapped Tron fee for a TRC-20 transfer.
 */
package app.wallet.balance

import app.alerts2.Fee
import app.crypto3.TRC20_TRANSFER_TX_SIZE
import app.shimmer.CollectionUtils
import app.transactions2.Trc20Token
import app.transactions2.TronWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function4
import java.math.BigInteger

class TransactionFeeCombiner(
    private val account: Wallet
) : Function4<BigInteger, BigInteger, BigInteger, TronWallet, Any> {

    override fun apply(
        energyLimit: BigInteger,
        energyPrice: BigInteger,
        bandwidthPrice: BigInteger,
        parentWallet: TronWallet
    ): Any {
        // Fiat symbol and name come from the token, while fiat price, decimals and short name come
        // from the parent wallet; the cast throws ClassCastException unless the account is a
        // Trc20Token.
        var fee = CollectionUtils.wrapSingleton(
            Fee.TronFee(
                (account as Trc20Token).fiatSymbol,
                parentWallet.fiatPrice,
                account.fiatName,
                parentWallet.decimals,
                parentWallet.shortName,
                energyPrice,
                energyLimit,
                bandwidthPrice,
                TRC20_TRANSFER_TX_SIZE
                    .add(Fee.TronFee.DEFAULT_FEE_FIELD_SIZE)
            )
        )
        return fee
    }
}
