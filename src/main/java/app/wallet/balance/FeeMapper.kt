/*
 * Turns a fee amount from an Rx stream into a Solana fee value. The input must be a BigInteger and
 * the wallet a SolanaWallet, or the casts throw ClassCastException. The fee carries the wallet's
 * fiat and unit details and is passed through CollectionUtils.wrapSingleton.
 */
package app.wallet.balance

import app.alerts2.Fee
import app.shimmer.CollectionUtils
import app.transaction4.SolanaWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

internal class FeeMapper<T, R>(private val wallet: Wallet) : Function<Any, Any> {

  override fun apply(feePerTransfer: Any): Any {
    feePerTransfer as BigInteger
    val transferWalletTransaction = wallet as SolanaWallet
    return CollectionUtils.wrapSingleton(
      Fee.SolanaFee(
        transferWalletTransaction.fiatSymbol,
        transferWalletTransaction.fiatPrice,
        transferWalletTransaction.fiatName,
        transferWalletTransaction.decimals,
        transferWalletTransaction.shortName,
        feePerTransfer
      )
    )
  }
}
