/*
 * Reads the wallet's stored internal transactions from the local store and maps each one into an
 * EvmTransaction2. Fees and gas are zero and the fiat fields are empty. An error flag of "1" marks
 * an entry FAILED. Otherwise the entry is SEND when its lowercased sender matches the wallet
 * address, and RECEIVE when it does not.
 */
package app.evm.data

import app.transaction.TransactionType
import app.transaction3.EvmTransaction2
import app.transaction3.EvmWallet
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

internal suspend fun fetchInternalTransactions(
  gateway: EvmDataGateway,
  info: EvmWallet
): List<EvmTransaction2> {
  return gateway.localStore.getInternalTransactions(info.assetId, info.address)
    .map { item ->
      val zero = BigInteger.ZERO
      val from = item.from?.lowercase(Locale.ENGLISH) ?: ""
      val to = item.to?.lowercase(Locale.ENGLISH) ?: ""
      val type = if (item.isError == "1") TransactionType.FAILED
      else {
        if (from.equals(info.address.lowercase())) TransactionType.SEND
        else TransactionType.RECEIVE
      }
      // A missing or non-numeric block number counts as height 0, so a wallet height of 1000 then
      // gives 1000 confirmations.
      val height = item.blockNumber?.toBigIntegerOrNull() ?: zero
      val confirmations = info.blockHeight.subtract(height)
      val hash = item.hash?.lowercase(Locale.ENGLISH) ?: ""
      // toBigInteger throws on a value string that is not a decimal number.
      val value = item.value?.toBigInteger() ?: zero
      val data = item.input ?: ""
      val gasValue = BigDecimal.ZERO
      val timestamp = item.timeStamp?.toLongOrNull() ?: 0L
      // Seconds become milliseconds, so 1700 gives 1700000; a missing timestamp gives 0.
      val timeStamp = timestamp * 1000L
      EvmTransaction2(
        hash,
        value,
        data,
        info.shortName,
        "",
        gasValue,
        timeStamp,
        from,
        to,
        zero,
        "",
        gasValue,
        confirmations,
        "",
        type,
        -1L,
        info.serialize(),
        info.darkIconUrl,
        info.lightIconUrl,
        info.familyName ?: info.name,
        info.assetId,
        info.chainId
      )
    }
}
