/*
 * Builds a Bitcoin transaction from an amount, a fee, a receive address, a wallet and a change
 * address, and returns a receipt with the transaction's hash and raw hex. Coin selection starts
 * from the replacement spec's UTXOs when one is given. It then blocks on the gateway's available
 * UTXOs, adding them until the total exceeds the amount plus the fee plus a margin. Inputs, fee,
 * change address and outputs go into a TransactionBuilder before build is called, and the sender
 * address is derived from the last selected UTXO's key.
 */
package currency3

import address.AddressType
import app.network.BitcoinParams
import app.ltc.address.Bech32Address
import app.transfer.SendMetadata
import bits.AddressCodec
import app.di2.CryptoUtils.Companion.hexToBytes
import kotlinx.coroutines.runBlocking
import tx.BitcoinScriptSigProducer
import tx.BitcoinTxInputSerializer
import tx.BitcoinTxOutputSerializer
import tx.BitcoinVarIntSerializer
import tx.Sequence
import tx.TransactionBuilder
import wallet.bitcoin2.BitcoinTxReceipt
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.ReplacementTxSpec
import java.math.BigDecimal

internal class BtcSendTransactionBuilder(
    private val previousTransaction: ReplacementTxSpec?,
    private val useCase: SendBtcTransaction
) : (BigDecimal, BigDecimal, String?, BtcWallet, String) -> BitcoinTxReceipt {

    override fun invoke(
        amount: BigDecimal,
        fee: BigDecimal,
        receiveAddress: String?,
        wallet: BtcWallet,
        changeAddress: String
    ): BitcoinTxReceipt {

        // Converts BTC to satoshi by moving the decimal point eight places, so 0.0015 becomes
        // 150000.
        val amountSatoshi = amount.scaleByPowerOfTen(8)

        var totalAvailable = BigDecimal.ZERO
        // In replacement mode the old transaction's UTXOs seed the selection, so they are spent
        // before any new ones.
        val selectedUtxos = previousTransaction?.utxo?.toMutableList() ?: arrayListOf()
        // Fixed margin of 1000 satoshi on top of the amount and the fee
        val amountToSend = amountSatoshi + fee + BigDecimal.valueOf(1000L)
        // The total is seeded only when inherited UTXOs exist; otherwise it stays zero.
        selectedUtxos.takeIf { it.isNotEmpty() }?.sumOf { BigDecimal(it.value) }
            ?.let { select -> totalAvailable = select }

        // Blocks the calling thread until the gateway returns the wallet's available UTXOs.
        runBlocking {
            SendBtcTransactionAvailabilityStep(useCase, wallet)()
        }.forEach {
            // Adds UTXOs in gateway order until the total strictly exceeds amountToSend, and skips
            // the rest. Example: amount 150000, fee 2000 and margin 1000 give 153000, so UTXOs of
            // 100000 and 60000 are both taken (160000) and a third is skipped.
            when {
                totalAvailable > amountToSend -> {
                }
                else -> {
                    selectedUtxos.add(it)
                    totalAvailable += it.value.toBigDecimal()
                }
            }
        }

        val builder = TransactionBuilder(
            BitcoinTxInputSerializer(), BitcoinTxOutputSerializer(0),
            BitcoinScriptSigProducer(),
            BitcoinVarIntSerializer(0), BitcoinParams.INSTANCE
        )

        selectedUtxos.forEach {
            val prevHash = it.txHash.hexToBytes()
            val prevIndex = it.index
            val prevPrivateKey = it.label
            val prevSequence: Sequence

            // Replacement inputs use FINAL raised by the UTXO's stored sequence. A fresh send uses
            // ZERO when replace-by-fee is on, and FINAL otherwise.
            when {
                previousTransaction != null ->
                    prevSequence = Sequence.FINAL.increase(it.sequence.toInt())

                useCase.settings.isReplaceByFeeBitcoinEnabled() ->
                    prevSequence = Sequence.ZERO

                else ->
                    prevSequence = Sequence.FINAL
            }

            builder.addInput(prevHash,
                prevIndex,
                prevPrivateKey,
                it.value.toLong(),
                it.privateKey,
                prevSequence
            )
        }

        builder.setFee(fee.toLong())
        // A replacement keeps its original change address rather than the one passed in.
        builder.changeAddress = previousTransaction?.changeAddress ?: changeAddress

        // A replacement re-adds the old alienOutputs and ignores the amount. A fresh send pays
        // amountSatoshi to receiveAddress, which must then be non-null.
        if (previousTransaction != null) {
            previousTransaction.alienOutputs.forEach {
                builder.addOutput(it.value.toLong(), it.address)
            }
        } else {
            builder.addOutput(amountSatoshi.toLong(), receiveAddress!!)
        }

        val builtTransaction = builder.build()
        // last() throws if no UTXO was selected. P2WPKH gives a Bech32 address and P2PKH gives a
        // checked encoding with version 0.
        val changeUtxo = selectedUtxos.last()
        val fromETHAddress: String? = when (wallet.addressType) {
            AddressType.P2WPKH -> {
                Bech32Address.Parser
                    .fromKey(BitcoinParams.INSTANCE, changeUtxo.privateKey.derivationKey).encode2()
            }
            AddressType.P2PKH -> {
                val addrBytes = changeUtxo.privateKey.key.pubKeyHash()
                val classicAddress = AddressCodec
                    .encodeChecked(0, addrBytes)
                classicAddress
            }
        }
        val hash = builtTransaction.hash.toString()
        val rawTx = builtTransaction.toRawHex()
        // Shadows the fee parameter, so the receipt carries zero as its fee rather than the fee
        // set on the builder.
        val fee = BigDecimal.ZERO

        val chosenUtxos = selectedUtxos
        val replaceHash = previousTransaction?.replaceHash
        val metaData: SendMetadata? = SendMetadata(replaceHash)
        // receiveAddress!! applies in replacement mode too, so a null receive address throws here.
        return BitcoinTxReceipt(
            fromETHAddress!!,
            receiveAddress!!,
            hash,
            amount,
            fee,
            rawTx,
            wallet,
            chosenUtxos,
            metaData
        )

    }
}
