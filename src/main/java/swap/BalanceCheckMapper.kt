/*
 * Checks a fetched wallet balance against the cost of a swap. It yields either the balance as a
 * success or an InsufficientFundsError failure, always inside an already-completed Single, so
 * failures flow on as values rather than as Rx errors.
 */
package swap

import result.EvmResult
import app.result.InsufficientFundsError
import app.transaction3.EvmWallet
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class BalanceCheckMapper(
    private val btcAmount: BigDecimal,
    private val feeAmount: BigDecimal,
    private val wallet: Wallet,
    private val assetAmount: BigDecimal,
) :
    Function<EvmResult<*>, Single<EvmResult<*>>> {
    override fun apply(balance: EvmResult<*>): Single<EvmResult<*>> {
        if (balance !is EvmResult.EvmSuccess<*>)
            // Any non-success result is treated as an EvmFailure, and its error is wrapped again
            // unchanged.
            return Single.just(EvmResult.EvmFailure<Any>((balance as EvmResult.EvmFailure<*>).value))

        val amount = btcAmount.multiply(feeAmount)

        val decimals = (balance as EvmResult.EvmSuccess<EvmWallet>).value.decimals

        // The product is scaled down by the wallet's decimals. For example, 20 × 21000 = 420000,
        // which becomes 4.2E-13 with 18 decimals.
        val transferAmount = amount.scaleByPowerOfTen(-decimals)

        val walletBalance = (balance as EvmResult.EvmSuccess<EvmWallet>).value

        val price = walletBalance.balance
        // For an EVM wallet the asset amount is checked together with the computed amount
        if (wallet is EvmWallet) {

            val fee = assetAmount.scaleByPowerOfTen(-decimals)

            // The asset amount is scaled the same way. A balance exactly equal to the sum passes,
            // since only a smaller balance fails.
            if (price < transferAmount.add(fee)) {
                return Single.just(
                    EvmResult.EvmFailure<Any>(
                        InsufficientFundsError()
                    )
                )
            }

            return Single.just(EvmResult.EvmSuccess(walletBalance))
        }

        if (price < transferAmount) {
            return Single.just(
                EvmResult.EvmFailure<Any>(
                    InsufficientFundsError()
                )
            )
        }

        return Single.just(EvmResult.EvmSuccess(walletBalance))
    }

}
