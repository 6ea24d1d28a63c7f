/*
 * Loads a stored transaction by its hash and, when its sender, recipient or fee is missing, fills
 * them in from the raw transaction data before mapping it to a view model. The wallet's own
 * addresses come from the change and receive chains up to the wallet's indices, so the
 * counterparty can be chosen as the first address outside that set. The completed transaction is
 * saved back through the gateway, so later calls find these fields filled and skip the lookup.
 */
package bch

import address.AddressType
import app.alerts.model.TransactionViewModel
import app.bch.BchTransaction
import app.shimmer.CollectionUtils
import app.transactions.ui.TxViewModelMapper
import derivation.SyncDependencies
import gateway.BitcoinCashGateway
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class BchTransactionCreator(
    private val bitcoinCashGateway: BitcoinCashGateway,
    private val transactionViewModelMapper: TxViewModelMapper,
) {

    /** [send] under the use case's call form (GetBchTransactionUseCase.invoke, resumed by bch.InvokeContinuation). */
    suspend operator fun invoke(transaction: TransactionViewModel?): TransactionViewModel = send(transaction!!)

    suspend fun send(transaction: TransactionViewModel): TransactionViewModel {
        val txObject = bitcoinCashGateway.getTransaction(transaction.additionalInfo.hash)
        // Throws if the gateway returns no value or a value that is not a BchTransaction.
        val mutableTransaction = txObject.value!! as BchTransaction
        if (mutableTransaction.addressFrom.isEmpty() || mutableTransaction.addressTo.isEmpty() || mutableTransaction.fee == BigInteger.ZERO) {
            val walletObject = bitcoinCashGateway.getWallet(AddressType.P2PKH)
            val rawTxData = bitcoinCashGateway.getRawTransaction(mutableTransaction.hash)
            val addressType = mutableTransaction.addressType
            val changeChain = bitcoinCashGateway.getChangeChain()
            val receiveChain = bitcoinCashGateway.getReceiveChain()
            val allAddresses = ArrayList<String>()
            val changeIndex = walletObject.value?.inIndex ?: 0
            // The ranges are inclusive, so an index of 3 derives addresses 0 through 3; with no
            // wallet the index is 0 and only address 0 is derived.
            for (i in 0..changeIndex) {
                allAddresses.add(SyncDependencies.deriveAddress(changeChain, i))
            }
            val receiveIndex = walletObject.value?.outIndex ?: 0
            for (i in 0..receiveIndex) {
                allAddresses.add(SyncDependencies.deriveAddress(receiveChain, i))
            }
            mutableTransaction.walletId = walletObject.value?.id ?: ""
            mutableTransaction.fee = rawTxData.fee
            // Divides the fee by 10^8 to 8 decimals, rounding down, then multiplies by the fiat
            // price: a fee of 2260 gives 0.00002260 times the price, or just the coin amount when
            // no price is known.
            mutableTransaction.feeFiat =
                rawTxData.fee.toBigDecimal()
                    .`divide`(BigDecimal.TEN.pow(8), 8, RoundingMode.FLOOR).multiply(
                        walletObject.value?.fiatPrice ?: BigDecimal.ONE
                    )
            // the counterparty is the first output or input address that is not one of the wallet's own addresses
            when (mutableTransaction.type.ordinal) {
                // Ordinal 1 fills the recipient from outputs and ordinal 2 fills the sender from
                // inputs; any other ordinal leaves both addresses unchanged.
                1 -> {
                    mutableTransaction.addressTo =
                        rawTxData.outputs.firstOrNull { !allAddresses.contains(it.address) }?.address ?: "My wallet"
                }
                2 -> {
                    mutableTransaction.addressFrom =
                        rawTxData.inputs.firstOrNull { !allAddresses.contains(it.previousOutput.address) }?.previousOutput?.address ?: "My wallet"
                }
            }
            // Persists the repaired transaction so the next lookup sees the filled fields.
            bitcoinCashGateway.saveTransactions(CollectionUtils.wrapSingleton(mutableTransaction))
        }
        val tx = transactionViewModelMapper.mapTx(mutableTransaction) as TransactionViewModel
        return tx
    }
}
