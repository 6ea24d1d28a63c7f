package app.transaction2

import app.asset4.Asset
import app.common.Optional
import app.evm.response.TxResponse
import app.fiat.FiatCurrency
import db.AssetInfo
import db.AssetPrice
import app.storage.AppStorage
import app.transaction.TransactionType
import app.transaction3.EvmTransaction2
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

class TransactionMapper {

    /** [mapTransactions] under the name the first commit's evm.EvmDataGateway calls it. */
    fun map(
        txs: List<TxResponse>, assetOpt: Optional<AssetInfo>, fiatCurrency: FiatCurrency?, blockHeight: BigInteger,
        usdPrice: Optional<AssetPrice>, address: String,
    ): List<EvmTransaction2> = mapTransactions(txs, assetOpt, fiatCurrency, blockHeight, usdPrice, address)

    fun mapTransactions(
        txs: List<TxResponse>,
        assetOpt: Optional<AssetInfo>,
        fiatCurrency: FiatCurrency?,
        blockHeight: BigInteger,
        usdPrice: Optional<AssetPrice>,
        address: String,
    ): List<EvmTransaction2> {
        // A missing asset yields an empty list, not an error.
        val assetInfo = assetOpt.value ?: return emptyList()
        val asset = AppStorage.toAsset(assetInfo)

        // Assets without EVM data produce no transactions.
        val evm = asset.evm ?: return emptyList()
        // Fiat per base unit is fiat rate times USD price; either missing makes it zero, so all
        // fiat totals are zero.
        val fiatRate =
            fiatCurrency?.rate()?.times(usdPrice.value?.price ?: BigDecimal.ZERO) ?: BigDecimal.ZERO

        return txs.map { tx ->
            val fee = try {
                // Fee is gasUsed times gasPrice, e.g. 21000 * 2000000000 = 42000000000000; any
                // malformed number makes the fee zero.
                BigInteger(tx.gasUsed ?: "0") * BigInteger(tx.gasPrice ?: "0")
            } catch (_: NumberFormatException) {
                BigInteger.ZERO
            }

            val feeFiat = convertAmount(fiatRate, asset, fee)
            // Unlike the fee, a malformed value here throws NumberFormatException and aborts the
            // whole mapping.
            val amount = tx.value?.let { BigInteger(it) }
            val amountFiat = convertAmount(fiatRate, asset, amount)

            val amountValue = amount ?: BigInteger.ZERO

            EvmTransaction2(
                hash = tx.hash?.lowercase(Locale.ENGLISH) ?: "",
                value = amountValue,
                input = tx.input ?: "",
                coinShortName = asset.shortName,
                selectedFiatName = fiatCurrency?.name() ?: "",
                selectedFiatValue = amountFiat,
                date = tx.timeStamp?.toLongOrNull()?.times(1000)
                    ?: System.currentTimeMillis(),
                addressFrom = tx.from?.lowercase(Locale.ENGLISH) ?: "",
                addressTo = tx.to?.lowercase(Locale.ENGLISH) ?: "",
                fee = fee,
                rawTx = tx.rawTx ?: "",
                feeFiat = feeFiat,
                confirmations = if (tx.blockNumber == "-1") BigInteger.ZERO else
                    blockHeight - (tx.blockNumber?.toBigIntegerOrNull()
                        ?: BigInteger.ZERO),
                selectedFiatSymbol = fiatCurrency?.symbol() ?: "",
                type = when {
                    // Order matters: a pending block number wins over error, approve and direction
                    // checks.
                    tx.blockNumber == "-1" -> TransactionType.SEND_PENDING
                    // An error flag of "1" marks the transaction failed even if it is an approve
                    // call.
                    tx.isError == "1" -> TransactionType.FAILED
                    // Matched case-insensitively as a prefix of the call data.
                    tx.input?.startsWith(
                        "0x095ea7b3",
                        ignoreCase = true
                    ) == true -> TransactionType.DEFI_APPROVE

                    (tx.from?.lowercase(Locale.ENGLISH) ?: "") == address.lowercase() -> TransactionType.SEND
                    else -> TransactionType.RECEIVE
                },
                nonce = tx.nonce?.toLongOrNull() ?: -1L,
                walletId = asset.toCellBytes(),
                darkIconUrl = asset.darkLogo ?: "",
                lightIconUrl = asset.lightLogo ?: "",
                blockchain = evm.familyFullName ?: asset.name,
                assetId = asset.identifier,
                chainId = evm.chainId
            )
        }
    }

    companion object {
        fun convertAmount(
            fiat: BigDecimal,
            asset: Asset,
            value: BigInteger?
        ): BigDecimal {

            // Null amounts convert to zero fiat.
            if (value == null)
                return BigDecimal.ZERO

            // Shifts by the asset's decimals, e.g. 1500000000000000000 with 18 decimals is 1.5,
            // times a rate of 2000 gives 3000.
            val balanceBase = value.toBigDecimal()
                .scaleByPowerOfTen(-asset.decimals) * fiat

            return balanceBase
        }
    }
}
