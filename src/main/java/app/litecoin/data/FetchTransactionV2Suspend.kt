/*
 * Fetches one transaction, classifies it against the wallet's own addresses, and saves and returns
 * the enriched model. The wallet's receive and change addresses are derived first, because the
 * sums, the direction and the counterpart address all test membership in that list. Integer
 * amounts are scaled by eight decimals for the fee and converted to fiat with the wallet's
 * selected rate.
 */
package app.litecoin.data

import app.misc.Amounts
import app.bitcoin.LtcTransaction
import app.bitcoin.LtcTransactionMapper
import app.bitcoin.LtcWallet
import app.shimmer.CollectionUtils
import app.transaction.TransactionType
import app.wallet2.AddressDerivation
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Fetch a single transaction by id, enrich metadata and store it.
 *
 * @param id Transaction id
 * @param wallet Wallet context
 * @return Local LTC transaction model
 */
suspend fun LtcDataGateway.fetchTransactionV2(id: String, wallet: LtcWallet): LtcTransaction {
    val response = getTransactions(id)
    val chain = getChain()
    val changeChain = loadWalletHistory()
    val stats = statsApi.getStats()
    val statsData = stats.data
    // The current chain height is required: a missing stats payload or block count throws here,
    // before anything is saved.
    val blockHeight = statsData?.blocks!!
    val chainBlock = blockHeight
    val amountMap = ArrayList<String>()
    val type = wallet.addressType
    // Indices are inclusive, so inIndex 2 adds addresses 0, 1 and 2; a negative index adds none.
    if (wallet.inIndex >= 0) {
        for (i in 0..wallet.inIndex) {
            amountMap.add(AddressDerivation.deriveAddress(chain, type, i))
        }
    }
    if (wallet.outIndex >= 0) {
        for (j in 0..wallet.outIndex) {
            amountMap.add(AddressDerivation.deriveAddress(changeChain, type, j))
        }
    }
    // These are the outputs paying the wallet and the inputs spending the wallet's coins; their
    // two sums give the net movement.
    val inOut = response.outputs.filter { amountMap.contains(it.address) }
    val outIn = response.inputs.filter { amountMap.contains(it.prevOut.address) }
    var totalIn = BigInteger.ZERO
    for (input in outIn) {
        totalIn = totalIn.add(input.prevOut.value)
    }
    var totalOut = BigInteger.ZERO
    for (output in inOut) {
        totalOut = totalOut.add(output.value)
    }
    val diff = totalIn.subtract(totalOut).abs()
    // Example: wallet inputs of 50000 and wallet outputs of 20000 give SEND with a value of 30000,
    // fee included; equal sums count as RECEIVE.
    val transferType = if (totalIn > totalOut) {
        TransactionType.SEND
    } else {
        TransactionType.RECEIVE
    }
    // For a send, the counterpart is the first output the wallet does not own; for a receive, it
    // is the first input's previous address. It is empty when no such entry exists.
    val to = if (transferType == TransactionType.SEND) {
        response.outputs.firstOrNull { !amountMap.contains(it.address) }?.address ?: ""
    } else {
        "My wallet"
    }
    val from = if (transferType == TransactionType.RECEIVE) {
        response.inputs.firstOrNull()?.let { it.prevOut.address } ?: ""
    } else {
        "My wallet"
    }

    val timeMillis = if (response.time > 0L) {
        response.time
    } else {
        System.currentTimeMillis()
    }
    // Example: a tip of 100 and a block of 95 give 6 confirmations; a height of zero or less means
    // unconfirmed and gives 0.
    val confirmations = if (response.blockHeight > BigInteger.ZERO) {
        chainBlock.subtract(response.blockHeight).add(BigInteger.ONE)
    } else {
        BigInteger.ZERO
    }
    val feeSats = BigDecimal(response.fee)
    val decimal = BigDecimal.TEN
    // Rounding mode 3 is floor, so 12345 units become 0.00012345 coin.
    val feeLtc = feeSats.divide(decimal.pow(8), 8, 3)
    val fiatValue = wallet.selectedFiatValue
    val feeFiat = feeLtc.multiply(fiatValue)

    val transaction = LtcTransaction(
        timestamp = timeMillis,
        addressType = wallet.addressType,
        cryptoName = "LTC",
        fiatName = wallet.fiatName,
        fiatSymbol = wallet.fiatSymbol,
        fromAddress = from,
        toAddress = to,
        assetId = wallet.resolveAssetId(),
        icon = wallet.darkIconUrl,
        fiatIcon = wallet.lightIconUrl,
        cryptoSymbol = wallet.name,
        fiatAmountInUsd = Amounts.toFiat(decimal, 8, BigDecimal(diff), fiatValue),
        feeAmount = response.fee,
        feeAmountFiat = feeFiat,
        txType = transferType,
        txid = response.hash,
        confirmations = confirmations,
        value = diff,
        convertPrice = wallet.selectedFiatName
    )

    // The mapped record is saved as a one-element batch, and the unmapped model is returned.
    val data = CollectionUtils.wrapSingleton(LtcTransactionMapper.map(transaction))
    saveTransactions(data, null)
    return transaction
}
