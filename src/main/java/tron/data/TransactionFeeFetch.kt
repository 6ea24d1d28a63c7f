/*
 * Builds the fee model for one transaction. It loads the cost details, takes the current TRX rate
 * and asset once from the observed flow, and converts the summed raw cost into TRX and into the
 * selected fiat currency. The Optional is empty when no TRX asset is available.
 */
package tron.data

import app.transactions2.TrcTxFeeModel
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.first
import util.Optional

suspend fun fetchTransactionFee(
    gateway: TronDataGateway,
    address: String?,
): Optional<TrcTxFeeModel?> {
    val txDetails = gateway.proxyApi.getTransactionInfo(address)

    // first() takes only the current emission and then stops collecting.
    val (optionalRate, optionalAsset) = gateway.observeRateAndAsset().first()
    val fiat = gateway.fiatCurrencyGateway.getSelectedFiatCurrency()

    val trxModel: TrcTxFeeModel? = run {
        optionalAsset.value?.let { trxAsset ->
            val cost = txDetails.cost
            // The three cost parts are summed in raw units; this raw sum also goes unchanged into
            // rawAmount.
            val rawTotal = cost.fee + cost.netFee + cost.energyFee
            // Raw on-chain units converted to whole TRX
            val decimals = BigDecimal(rawTotal).scaleByPowerOfTen(-trxAsset.decimals)
            val rate = fiat.rate()
            // The fiat value is the TRX amount times the fiat rate times the TRX price, and a
            // missing price makes it zero. For example, with 6 decimals a raw sum of 2,000,000 is
            // 2 TRX, and at fiat rate 1 and price 0.1 that gives 0.2.
            val fee = decimals * (rate * (optionalRate.value?.price ?: BigDecimal.ZERO))
            val fiatLabel = fiat.symbol()
            // Energy and bandwidth stay zero here, so the raw total alone carries the cost.
            TrcTxFeeModel(
                amount = decimals,
                fiatAmount = fee,
                fiatSymbol = fiatLabel,
                shortName = trxAsset.shortName,
                energy = BigInteger.ZERO,
                bandwidth = BigInteger.ZERO,
                rawAmount = rawTotal
            )
        }
    }
    return Optional(trxModel)
}
