/*
 * Syncs one wallet's address set: it turns the unspent outputs of its addresses into signable
 * inputs, merges the transactions listed under each address into one record per hash, and marks
 * each record as a send or receive, pending or confirmed. run first has the extract step fill an
 * address-to-key map, and only outputs with an entry there become inputs. Results go to the
 * bitcoin gateway in a fixed order: UTXOs, then address indexes, then per-type status updates run
 * concurrently and awaited, then transactions and last the balance.
 */
package app.wallet.sync

import address.AddressType
import address.TxInput
import app.transaction.TransactionDto
import bits.HexCodec
import crypto.ECKey
import currency3.PerAddressSyncExtractUtxoStep
import history.TransactionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import script.OutputScript
import wallet.bitcoin2.BtcAddress.BtcTransaction
import wallet.bitcoin2.BtcAddress.BtcTransaction.BtcTxOutput
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TxAddressSet
import java.math.BigInteger

/**
 * Bitcoin script opcodes used to build the locking script of each input.
 */
private const val OP_0: Byte = 0x00
private const val OP_DUP: Byte = 0x76
private const val OP_HASH160: Byte = 0xA9.toByte()
private const val OP_EQUALVERIFY: Byte = 0x88.toByte()
private const val OP_CHECKSIG: Byte = 0xAC.toByte()

internal class SyncAddressesCoroutine(
    private val useCase: SyncBtcWalletUseCase,
    private val addressSet: TxAddressSet,
    private val syncRequest: BtcWallet,
) {
    suspend fun run(scope: CoroutineScope) {
        val addressType = syncRequest.addressType
        val mapper = useCase.mapper
        // The extract step fills this with the key for each address, and an output whose address
        // has no entry is skipped in the loop below.
        val addressToUtxo = HashMap<String, ECKey>()
        // runBlocking holds the thread until the step returns, so the map is complete before the
        // loop reads it.
        runBlocking { PerAddressSyncExtractUtxoStep(mapper, addressType, addressSet, addressToUtxo).invoke() }
        val inputs = mutableSetOf<TxInput>()
        val outputs = mutableSetOf<BtcTxOutput>()
        outputs.addAll(addressSet.inputAddresses.flatMap { it.unspentOutputs })
        outputs.addAll(addressSet.outputAddresses.flatMap { it.unspentOutputs })
        for (output in outputs) {
            val key = addressToUtxo[output.address] ?: continue
            val keyBytes = key.pubKeyHash.bytes()
            // P2PKH locking script for legacy addresses, P2WPKH witness program otherwise
            val script = OutputScript(if (addressType == AddressType.P2PKH) {
                // A key hash is 20 bytes, and any push of 1 to 75 bytes uses a single length byte,
                // so the check always passes; the script totals 25 bytes.
                val pushSize: Byte = 20
                require(pushSize in 1..75) { "Only one byte op size is supported." }
                byteArrayOf(OP_DUP, OP_HASH160, pushSize, *keyBytes, OP_EQUALVERIFY, OP_CHECKSIG)
            } else {
                // Witness version 0 followed by a 20-byte push of the key hash, 22 bytes in all.
                byteArrayOf(OP_0, 20, *keyBytes)
            }).toByteArray2()
            val hexScript = HexCodec.encode(script)
            // Each input keeps the key for signing and the output's height, which later decides
            // whether its value counts as confirmed or pending.
            val input = TxInput(
                hash = output.hash,
                outputIndex = output.n,
                script = hexScript,
                value = output.value,
                ecKey = key,
                blockHeight = output.blockHeight,
                sequence = 64
            )
            inputs.add(input)
        }
        val resultInputs = inputs.sortedWith(ItemComparator(1))
        useCase.bitcoinGateway.saveUtxos(resultInputs, addressType)
        // Each input falls in exactly one sum: a height above zero is confirmed, zero or below is
        // pending; inputs of 5 at height 800 and 3 at height 0 give 5 and 3.
        val sumConfirmed = resultInputs.sumOf { if (it.blockHeight > BigInteger.ZERO) it.value else BigInteger.ZERO }
        val sumPending = resultInputs.sumOf { if (it.blockHeight <= BigInteger.ZERO) it.value else BigInteger.ZERO }
        val currentBlock = addressSet.blockHeight
        val inputAddressNames = addressSet.inputAddresses.map { addr -> addr.address }
        val outputAddressNames = addressSet.outputAddresses.map { addr -> addr.address }
        // The same transaction can be listed under several addresses; its inputs and outputs are merged
        val allTransactions = HashMap<String, BtcTransaction>().also { merged ->
            addressSet.inputAddresses.plus(addressSet.outputAddresses)
                .flatMap { addr -> addr.transactions }
                .forEach { tx ->
                    val existing = merged[tx.hash]
                    // Merging appends to the first copy's lists only the inputs and outputs it
                    // does not already hold.
                    if (existing != null) {
                        // addAll changes the lists of the first transaction object met, which is
                        // the same object the address set holds.
                        existing.inputs.addAll(tx.inputs.filterNot { it in existing.inputs })
                        existing.outputs.addAll(tx.outputs.filterNot { it in existing.outputs })
                    } else {
                        merged[tx.hash] = tx
                    }
                }
        }
            .values
            .toList()
        val ownAddresses = inputAddressNames.plus(outputAddressNames)
        val transactionDetails = allTransactions
            .distinctBy { tx -> tx.hash }
            .associateByTo(HashMap<String, TransactionDto>(), { tx -> tx.hash }, { tx ->
                val isPending = tx.blockHeight <= BigInteger.ZERO
                val prevOutAddresses = tx.inputs.map { it.prevOut.address }
                // Any input that spends one of our own outputs marks the transaction as a send.
                val sender = prevOutAddresses.firstOrNull { ownAddresses.contains(it) }
                val ownOutputs = tx.outputs.filter { ownAddresses.contains(it.address) }
                val destOutputs = tx.outputs.filter { !ownAddresses.contains(it.address) }
                val totalOut = ownOutputs.sumOf { it.value }
                val allOut = tx.outputs.sumOf { it.value }
                val totalIn = tx.inputs.sumOf { it.prevOut.value }
                // Own outputs minus inputs is the negative fee-inclusive spend for a send; for example
                // 0.7 change from 1.0 in gives -0.3, reported as 0.3.
                val balance = totalOut.subtract(totalIn)
                val type = if (!sender.isNullOrEmpty()) {
                    if (isPending) TransactionType.SEND_PENDING else TransactionType.SEND
                } else {
                    if (isPending) TransactionType.RECEIVE_PENDING else TransactionType.RECEIVE
                }
                // type is always one of the four named cases, so the zero fallback is not reached.
                // Receives report the whole own-output total and the first input's address, even
                // if that address is not ours; sends name the first output that is not ours, or an
                // empty string when every output is ours.
                val (amount, senderAddr, recipient) = when (type) {
                    TransactionType.RECEIVE_PENDING -> Triple(totalOut, prevOutAddresses.firstOrNull() ?: "", "My wallet")
                    TransactionType.SEND_PENDING -> Triple(balance.abs(), "My wallet", destOutputs.firstOrNull()?.address ?: "")
                    TransactionType.RECEIVE -> Triple(totalOut, prevOutAddresses.firstOrNull() ?: "", "My wallet")
                    TransactionType.SEND -> Triple(balance.abs(), "My wallet", destOutputs.firstOrNull()?.address ?: "")
                    else -> Triple(BigInteger.ZERO, "", "")
                }
                // A time of zero or below is replaced by the current clock time.
                val timestamp = if (tx.time <= 0) System.currentTimeMillis() else tx.time
                // The count includes the block itself: a transaction at height 798 with the set at
                // 800 has 3 confirmations, and pending ones have 0.
                val confirmations = if (tx.blockHeight > BigInteger.ZERO) {
                    currentBlock.subtract(tx.blockHeight).plus(BigInteger.ONE)
                } else BigInteger.ZERO
                val walletName = syncRequest.walletName()
                TransactionDto(
                    hash = tx.hash,
                    amount = amount,
                    timestamp = timestamp,
                    senderAddr = senderAddr,
                    recipientAddr = recipient,
                    addressType = addressType,
                    fee = tx.fee,
                    tokenId = null,
                    confirmations = confirmations,
                    transactionType = type,
                    walletName = walletName,
                )
            })
            .values
            .toList()
        // Each index is the first address in its list with no transactions. If either list has
        // none, a plain Exception ends the sync after the UTXOs were saved but before indexes,
        // transactions and balance.
        val idx0 = addressSet.inputAddresses.indexOfFirst { it.transactions.isEmpty() }
        val idx1 = addressSet.outputAddresses.indexOfFirst { it.transactions.isEmpty() }
        if (idx0 == -1 || idx1 == -1) throw Exception()
        useCase.bitcoinGateway.saveAddressIndexes(addressType, idx0, idx1)
        val grouped = useCase.groupByTransactionType(syncRequest, transactionDetails)
        // One async job runs per transaction type in the caller's scope; awaitAll waits for all of
        // them and rethrows a failure, so transactions and balance are saved only after every
        // update succeeds.
        grouped.map { (type, items) ->
            scope.async {
                SyncAddressStatusCoroutine(useCase, items, syncRequest, type).run()
            }
        }.awaitAll()
        useCase.bitcoinGateway.saveTransactions(transactionDetails, null)
        useCase.bitcoinGateway.saveBalance(sumConfirmed, sumPending, syncRequest)
    }

    // Sends one group's addresses, with the wallet's address type and the group's type, to the
    // gateway's updateTransactionTypes.
    class SyncAddressStatusCoroutine(
        private val useCase: SyncBtcWalletUseCase,
        private val addresses: List<String>,
        private val syncRequest: BtcWallet,
        private val transactionType: TransactionType,
    ) {
        suspend fun run() {
            useCase.bitcoinGateway.updateTransactionTypes(
                addresses,
                syncRequest.addressType,
                transactionType
            )
        }
    }
}
