/*
 * Loads transfer logs for one token contract from the proxy service and maps each into an
 * Erc20TokenTransaction. It first needs the gateway's address, the first listed wallet on the
 * token's chain and the current block number. The sender and receiver come from the log topics,
 * the amount from the log data, and the fee from gasUsed times gasPrice.
 */
package app.evm.data

import app.bundle.hexToDecimal
import org.web3j.utils.Numeric
import app.transaction.TransactionType
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.Erc20TokenTransaction
import kotlinx.coroutines.flow.first
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

internal suspend fun fetchTokenTransactions(
  gateway: EvmDataGateway,
  params: EvmErc20Token
): List<Erc20TokenTransaction> {
  val address = gateway.getAddress()
  // first() throws when no wallet has the token's chainId.
  val info = gateway.observeWallets().first().first { it.chainId == params.chainId }
  val height = gateway.getBlockNumber(params.chainId)
  return gateway.proxyApi.getTokenTransactions(info.assetId, address, params.contractAddress)
    .map { item ->
      val from = info.address.lowercase()
      // Without a timestamp the current time in seconds is used, which date later multiplies by
      // 1000.
      val timestamp = item.timeStamp?.let(::hexToDecimal)
        ?.toLongOrNull() ?: (System.currentTimeMillis() / 1000)
      // The log data is read as one unsigned hex number, the transferred amount in token units.
      val value = item.data?.let { Numeric.toBigInt(it) } ?: BigInteger.ZERO
      var to = ""
      var owner = ""
      // topics[1] holds the sender and topics[2] the receiver, each left-padded to 32 bytes
      if (!item.topics.isNullOrEmpty() && item.topics.size >= 3) {
        val _from = item.topics[1]
        val _to = item.topics[2]
        // Skipping 26 characters drops "0x" plus 24 hex digits of padding, so a 66-character topic
        // leaves the 40-digit address.
        if (_to.length > 26 && _from.length > 26) {
          to = "0x" + _to.substring(26).lowercase(Locale.ENGLISH)
          owner = "0x" + _from.substring(26).lowercase(Locale.ENGLISH)
        }
      }
      val compute = item.gasUsed?.let(::hexToDecimal)
      var gasUsed = if (compute != null && compute.isNotEmpty()) compute
      else "0"
      val calculate = item.gasPrice?.let(::hexToDecimal)
      val gasPrice = if (calculate != null && calculate.isNotEmpty()) calculate
      else "0"
      // With gasUsed 21000 and gasPrice 2000000000, the fee is 42000000000000.
      val transactionFee = BigInteger(gasUsed).multiply(BigInteger(gasPrice)).toLong()
      val blockHeight =
        (item.blockNumber?.let(::hexToDecimal)?.toBigIntegerOrNull() ?: BigInteger.ZERO)
          .let { height.subtract(it) }
      // Without usable topics, owner stays empty, so the entry is RECEIVE.
      val type = if (owner == from)
        TransactionType.SEND
      else TransactionType.RECEIVE
      val hash = item.transactionHash?.lowercase(Locale.ENGLISH).orEmpty()
      Erc20TokenTransaction(
        hash = hash,
        contractAddress = params.contractAddress.lowercase(Locale.ENGLISH),
        value = value,
        decimals = params.decimals,
        coinShortName = params.shortName,
        selectedFiatName = params.fiatName,
        selectedFiatValue = BigDecimal.ZERO,
        date = timestamp * 1000,
        addressFrom = owner,
        addressTo = to,
        fee = BigInteger.valueOf(transactionFee),
        selectedFiatSymbol = "",
        feeFiat = BigDecimal.ZERO,
        confirmations = blockHeight,
        rawTx = "",
        type = type,
        lightIconUrl = params.lightIconUrl,
        darkIconUrl = params.darkIconUrl,
        walletId = params.serialize(),
        blockchain = info.familyName ?: info.name,
        assetId = params.assetId,
        chainId = params.chainId,
        nativeCurrencyShortname = info.shortName
      )
    }
}
