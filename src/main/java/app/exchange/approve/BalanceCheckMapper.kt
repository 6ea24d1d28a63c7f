package app.exchange.approve

import app.transaction3.EvmWallet
import errors.InsufficientBalanceError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import result.EvmResult

/**
 * The amount is the gas price and the rate is the gas estimate, so the product is the fee in base
 * units.
 */
class BalanceCheckMapper(
    private val amount: BigDecimal,
    private val rate: BigDecimal
) : Function<EvmResult<EvmWallet>, Single<EvmResult<EvmWallet>>> {

    override fun apply(wallet: EvmResult<EvmWallet>): Single<EvmResult<EvmWallet>> = when (wallet) {
        is EvmResult.EvmSuccess -> {
            // Fee in base units, scaled down by the wallet's decimals
            val requiredAmount =
                wallet.value.let { amount.multiply(rate).scaleByPowerOfTen(-it.decimals) }
            // A balance exactly equal to the fee passes.
            if (wallet.value.balance < requiredAmount) {
                Single.just(EvmResult.EvmFailure(InsufficientBalanceError()))
            } else {
                Single.just(EvmResult.EvmSuccess(wallet.value))
            }
        }

        is EvmResult.EvmFailure -> Single.just(
            EvmResult.EvmFailure(
                wallet.value
            )
        )
    }
}
