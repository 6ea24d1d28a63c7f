package app.evm.data

import app.transaction3.EvmTransaction2
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.first
import model.TransactionType

/**
 * Coroutine class to fetch internal transactions for a given EVM chain.
 *
 * This calls suspend functions directly in fetch().
 *
 * @property gateway The data gateway providing access to chain data and price info.
 * @property chainId The specific EVM chain ID to fetch transactions for.
 */
class GetInternalTransactionsCoroutine(
    private val gateway: EvmDataGateway,
    private val chainId: Long
) {
    /**
     * Fetches a list of transactions directly.
     *
     * @return A list of mapped [EvmTransaction2] models, or an empty list when the chain asset
     * or its network name is missing.
     */
    suspend fun fetch(): List<EvmTransaction2> {
        // Fetch transactions using the direct suspend source
        val dbTransactions = gateway.chainSource.getTransactions(chainId)

        // The fiat rate is read once before mapping, so every transaction in the list is priced
        // with the same rate even if it changes mid-call.
        val fiatState = gateway.fiatSource.currentFiat()

        // Retrieve price and asset data from the observed flow
        val (priceOptional, assetOptional) = gateway.observeRateAndAsset(chainId).first()

        // A missing asset or network name yields an empty list rather than partial records, even
        // when the chain has stored transactions.
        val coinInfo = assetOptional.value ?: return emptyList()
        val networkName = coinInfo.networkName ?: return emptyList()

        // Fiat price of one native coin
        val feeAmount: BigDecimal = fiatState.rate().multiply((priceOptional.value?.price ?: BigDecimal.ZERO))

        // Missing family names become empty strings so the record can still be built.
        val familyShortName = coinInfo.familyShortName ?: ""
        val familyFullName = coinInfo.familyFullName ?: ""
        return dbTransactions.map { independent ->
            val valueCrypto = BigDecimal(independent.value).divide(BigDecimal.TEN.pow(18))
            // With no price available the rate is multiplied by zero, so the fiat amount becomes
            // zero instead of failing.
            val commissionFeeUsd: BigDecimal = valueCrypto.multiply(feeAmount)
            val status = TransactionType.AddressKindRegistry.fromValue(independent.status)

            EvmTransaction2(
                independent.hash,
                independent.value,
                independent.input,
                coinInfo.symbol,
                fiatState.symbol(),
                commissionFeeUsd,
                independent.timestamp,
                independent.from,
                independent.to,
                BigInteger.ZERO,
                "",
                BigDecimal.ZERO,
                independent.confirmations,
                fiatState.code(),
                status,
                -1L,
                independent.walletId,
                familyFullName,
                familyShortName,
                networkName,
                coinInfo.id,
                independent.chainId
            )
        }
    }
}
