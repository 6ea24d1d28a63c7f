package app.evm.data

import app.alerts2.Fee
import app.asset4.AssetCategory
import app.fee.FeeLevel
import app.transaction3.FeeEstimate
import app.transaction3.FeeLayer
import app.transaction3.FeeType
import app.wallet10.Wallet
import java.math.BigInteger

/**
 * The fee levels of an EVM transfer from [fromAddress] to [toAddress] on chain [chainId], from the backend's estimate
 * (the first commit's fetchGasData): the network's suggested fee (OPTIMAL) and a CUSTOM one the user fills in. They follow
 * the estimate's pricing (one gas price, or EIP-1559's max fee = base fee + priority fee) and layer (a rollup's fees also
 * carry its layer-1 data fee), as the first commit's fee estimator shapes them. [coin] is the wallet that pays the gas
 * (its fiat price); [category]/[contractAddress] name the asset sent, [txData] its call data ("0x" for a coin).
 */
suspend fun EvmDataGateway.fetchFeeLevels(
    coin: Wallet, chainId: Long, category: AssetCategory, contractAddress: String, amount: BigInteger?,
    fromAddress: String, toAddress: String, txData: String,
): List<Fee.GasFee> {
    val estimate = fetchGasData(this, chainId, category, amount, fromAddress, toAddress, txData, contractAddress, "")
    return listOf(FeeLevel.OPTIMAL, FeeLevel.CUSTOM).map { level -> gasFee(estimate, level, coin) }
}

/**
 * One level of [estimate]; a CUSTOM level leaves the gas values unset (Fee.UNSET) for the user, but keeps a rollup's L1 fee.
 * FeeEstimate holds fetchGasData's values by position (as the first commit's TransactionParamsBuilder reads them): gasLimit =
 * the gas price, maxFee = the L1 data fee, priorityFee = the gas limit, baseFee = the base fee, nonce = the priority fee.
 */
private fun gasFee(estimate: FeeEstimate, level: FeeLevel, coin: Wallet): Fee.GasFee {
    fun given(value: BigInteger?) = if (level == FeeLevel.CUSTOM) Fee.UNSET else value ?: BigInteger.ZERO
    val gasPrice = given(estimate.gasLimit)
    val gasLimit = given(estimate.priorityFee)
    val priorityFee = given(estimate.nonce)
    val maxFee = if (level == FeeLevel.CUSTOM) Fee.UNSET else (estimate.baseFee ?: BigInteger.ZERO) + (estimate.nonce ?: BigInteger.ZERO)
    val l1Fee = estimate.maxFee ?: BigInteger.ZERO
    val network = coin.networkInfo.symbol.orEmpty()
    return when (estimate.type) {
        FeeType.LEGACY -> when (estimate.feeSpeed) {
            FeeLayer.L2 -> Fee.GasFee.EvmLegacyFee.RollupLegacyFee(l1Fee, gasPrice, gasLimit, level, coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
            else -> Fee.GasFee.EvmLegacyFee.LegacyFee(gasPrice, gasLimit, level, coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
        }
        FeeType.EIP1559 -> when (estimate.feeSpeed) {
            FeeLayer.L2 -> Fee.GasFee.EvmBaseFee.RollupEip1559Fee(l1Fee, maxFee, priorityFee, gasLimit, level, coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
            else -> Fee.GasFee.EvmBaseFee.Eip1559Fee(maxFee, priorityFee, gasLimit, level, coin.fiatSymbol, coin.fiatPrice, coin.fiatName, network)
        }
    }
}
