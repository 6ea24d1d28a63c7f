/*
 * Converts address-lookup and transaction-lookup answers into Bitcoin wallet models.
 * toAddressGroups builds one BtcAddress per local address from a shared group answer, and mapUtxo
 * wraps it for a single address along with the chain's last block. The other two functions turn a
 * transaction answer, or one input or output, into BtcTransaction and BtcTxOutput values. Times
 * given in seconds become milliseconds, and missing amounts, fees and heights become zero.
 */
package app.mapper

import app.bundle.longToBigInteger
import wallet.bitcoin2.BtcAddress
import wallet.bitcoin2.BtcAddress.BtcTransaction
import wallet.bitcoin2.BtcAddress.BtcTransaction.BtcTxInput
import wallet.bitcoin2.BtcAddress.BtcTransaction.BtcTxOutput
import app.data.address.AddressGroupDto
import app.data.address.TransactionDetailsDto.InputOutputDto
import java.math.BigInteger
import kotlin.math.abs

object TransactionGroupMapper {
  /**
   * Returns groups in the order of localAddresses; an address with no matching entries still gets
   * a group with empty lists.
   */
  fun toAddressGroups(from: AddressGroupDto, localAddresses: List<String>): ArrayList<BtcAddress> =
    localAddresses.mapTo(ArrayList()) { address ->
      val addressTransactions = from.transactions
        ?.filter { it.address == address && it.amount != null && it.txHash != null }
        ?: emptyList()
      // Throws if the answer carries no utxos list.
      val utxos = from.utxos!!
        .filter { it.address == address }
      val outputs = utxos.map { utxo ->
        from.summary!!
        BtcTxOutput(
          hash = utxo.txHash!!,
          value = utxo.value?.let(BigInteger::valueOf) ?: BigInteger.ZERO,
          n = utxo.outputIndex!!,
          address = utxo.address!!,
          blockHeight = utxo.blockHeight?.let { longToBigInteger(it) } ?: BigInteger.ZERO,
          script = "",
          isSpent = false
        )
      }
      // Each entry becomes a one-sided transaction holding a single spent output worth the
      // absolute amount: amount -5000 gives one input worth 5000 and no outputs, and amount 5000
      // gives one output worth 5000 and no inputs.
      val transactions = addressTransactions.map { transaction ->
        // A negative amount means the funds left this address
        val isOutgoing = (transaction.amount ?: 0L) < 0L
        val txOutput = BtcTxOutput(
          n = 0,
          hash = transaction.txHash!!,
          script = "",
          value = transaction.amount?.let { BigInteger.valueOf(abs(it)) } ?: BigInteger.ZERO,
          address = transaction.address ?: "",
          blockHeight = transaction.blockHeight?.let(BigInteger::valueOf) ?: BigInteger.ZERO,
          isSpent = true
        )
        if (isOutgoing) {
          BtcTransaction(
            hash = transaction.txHash!!,
            fee = BigInteger.ZERO,
            time = (transaction.time ?: 0L) * 1000,
            inputs = arrayListOf(BtcTxInput(txOutput)),
            outputs = arrayListOf(),
            blockHeight = transaction.blockHeight?.let(BigInteger::valueOf) ?: BigInteger.ZERO,
            rawTx = null
          )
        } else {
          BtcTransaction(
            hash = transaction.txHash!!,
            fee = BigInteger.ZERO,
            time = (transaction.time ?: 0L) * 1000,
            inputs = arrayListOf(),
            outputs = arrayListOf(txOutput),
            blockHeight = transaction.blockHeight?.let(BigInteger::valueOf) ?: BigInteger.ZERO,
            rawTx = null
          )
        }
      }
      BtcAddress(
        address = address,
        unspentOutputs = ArrayList(outputs),
        transactions = ArrayList(transactions)
      )
    }

  /**
   * The transaction a hash lookup answers (app.gateway.BitcoinTransactionGateway.getTransaction): its first entry, an
   * empty answer throws. Inputs are the outputs they spend; like the address groups, every entry carries this
   * transaction's hash and height.
   */
  /** One address's record from its lookup page, with the chain's last block (the paper-wallet import, app.gateway.BitcoinWalletRepository.fetchAddress). */
  val mapUtxo = io.reactivex.rxjava3.functions.BiFunction<AddressGroupDto, String, Pair<BtcAddress, BigInteger>> { from, address ->
    toAddressGroups(from, listOf(address)).first() to BigInteger.valueOf(from.lastblock ?: 0L)
  }

  /**
   * Only the first entry is read. Inputs without a previous output are dropped, an output's spent
   * flag defaults to false, and inputs always count as spent.
   */
  fun toBitcoinTransactions(from: List<tron.model.InputOutputDto>): BtcTransaction {
    val tx = from.first()
    val hash = tx.hash!!
    val height = tx.blockHeight ?: BigInteger.ZERO
    fun toOutput(out: tron.model.InputOutputDto.TxOutput, isSpent: Boolean) = BtcTxOutput(
      value = out.value ?: BigInteger.ZERO, n = out.outputIndex ?: 0, isSpent = isSpent,
      script = out.script ?: "", address = out.address ?: "", hash = hash, blockHeight = height
    )
    return BtcTransaction(
      hash = hash,
      fee = tx.fee ?: BigInteger.ZERO,
      time = (tx.time ?: 0L) * 1000,
      inputs = tx.inputs.mapNotNullTo(ArrayList()) { input -> input.prevOut?.let { BtcTxInput(toOutput(it, true)) } },
      outputs = tx.outputs.mapTo(ArrayList()) { toOutput(it, it.spent ?: false) },
      blockHeight = height,
      rawTx = tx.raw
    )
  }

  /**
   * Throws if the entry lacks its input flag, script or address; the input flag doubles as
   * isSpent, and a missing value or index becomes zero.
   */
  fun toInputOutput(from: InputOutputDto, txHash: String, blockHeight: BigInteger): BtcTxOutput =
    BtcTxOutput(
      value = (from.value ?: BigInteger.ZERO),
      n = from.index ?: 0,
      isSpent = from.isInput!!,
      script = from.script!!,
      address = from.address!!,
      hash = txHash,
      blockHeight = blockHeight
    )
}
