package exchange.provider

import app.exchange.jalveno.FeeCalculatedEntity
import app.transaction3.EvmWallet
import swap.FeeCalculator
import java.math.BigDecimal

/**
 * A wallet lookup's or fee step's outcome as this package's fee steps name it: swap.ValueToLoadState's result
 * (the looked-up EVM wallet on success), and the gas fee that WalletAmountMapper makes of it.
 */
typealias EvmResult = result.EvmResult<Any>

/** The Single a mapping step of this package hands back (Single.map's result). */
typealias MappedSingle<T> = io.reactivex.rxjava3.core.Single<T>

/** The first value of a stream as a Single (the built app.balance.source.BalanceFlow). */
typealias BalanceFlow<T> = app.balance.source.BalanceFlow<T>

/**
 * The swap's network fee on an EVM chain (EthFeeEstimator): [min] is the quote's estimated gas, [max] its gas
 * price, and [tokenAddress] the chain id whose coin wallet pays the fee.
 */
interface ScriptPubKeyProducer {
    fun calculate(min: BigDecimal, max: BigDecimal, tokenAddress: Long): MappedSingle<EvmResult>
}

/**
 * FeeCalculator.calculateGasFee as the fee steps call it on the calculator, with a looked-up wallet: the value of a
 * successful swap.ValueToLoadState result, which is the chain's EvmWallet.
 */
fun FeeCalculator.calculateGasFee(wallet: Any, estimateGasTotal: BigDecimal, gasPrice: BigDecimal): FeeCalculatedEntity {
    require(wallet is EvmWallet) { "The gas fee is paid from an EVM wallet, not $wallet" }
    return FeeCalculator.calculateGasFee(wallet, estimateGasTotal, gasPrice)
}
