/*
 * Builds one AddressHistory for each requested address from a single DogeAllResponse, combining
 * that address's unspent outputs with its balance-change records. Unspent outputs become TxItem
 * entries with a rebuilt pay-to-public-key-hash locking script in hex. Each balance-change record
 * becomes a TxData whose one item goes on the input side or the output side, depending on the sign
 * of the change. Histories come back in the order of the address list, so a repeated address
 * yields a repeated history.
 */
package app.wallet.mapper

import app.network.AltCoinParams
import bits.AddressCodec
import bits.HexCodec
import brarenix.model.DogeAllResponse
import script.Script
import tx.ScriptType
import wallet.doge.AddressHistory
import java.math.BigInteger
import kotlin.math.absoluteValue

class AddressHistoryMapper {
    fun buildHistories(from: DogeAllResponse, addresses: List<String>): ArrayList<AddressHistory> {
        val histories = arrayListOf<AddressHistory>()

        // Both lists are filtered again for every address, so the cost grows with addresses times
        // records. Records whose balance change or hash is null are dropped here and never mapped.
        for (address in addresses) {
            /** DOGE TRANSACTIONS */
            val txs = from.transactions.filter { it.address == address && it.balanceChange != null && it.hash != null }

            /** DOGE INPUT TRANSACTIONS */
            val txs2 = from.utxo.filter { it.address == address }

            val inputs = txs2.map {
                val txIndex = it.index ?: 0
                val txHash = it.transactionHash ?: ""
                val satoshiValue = it.value?.toBigInteger() ?: BigInteger.ZERO
                // Any address that is not P2PKH throws, which aborts the whole call instead of
                // skipping that output.
                val pubKeyScript = it.address?.let { txAddress ->
                    when (ScriptType.fromAddress(AltCoinParams.INSTANCE, txAddress)) {
                        ScriptType.P2PKH -> {
                            // single-byte push of the 20-byte public key hash
                            val pushSize: Byte = 20
                            if (pushSize < 1 || pushSize > 75) {
                                throw IllegalArgumentException("Only one byte op size is supported.")
                            }
                            // OP_DUP OP_HASH160 <hash> OP_EQUALVERIFY OP_CHECKSIG, the decoded address without its version byte
                            val script = byteArrayOf(
                                0x76,
                                0xA9.toByte(),
                                pushSize,
                                *AddressCodec.decode(txAddress).drop(1).toByteArray(),
                                0x88.toByte(),
                                0xAC.toByte()
                            )
                            // The assembled bytes are passed through Script, and its program bytes
                            // are hex-encoded to form the stored script string.
                            HexCodec.encode(Script(script).program())
                        }
                        else -> throw IllegalArgumentException("unsupported script type")
                    }
                } ?: ""

                // A missing block id maps to -1 here, while the transaction records below map it
                // to zero. Every output is marked unspent.
                AddressHistory.TxData.TxItem(
                    txIndex,
                    txHash,
                    pubKeyScript,
                    it.address ?: "",
                    satoshiValue,
                    it.blockId?.toBigInteger() ?: BigInteger.valueOf(-1L),
                    false
                )
            }

            histories.add(
                AddressHistory(
                    address,
                    ArrayList(inputs),
                    ArrayList(txs.map {
                        val satoshiValue = it.balanceChange ?: 0L
                        // The sign alone decides direction: a change of -500 makes a sent entry
                        // whose item of value 500 becomes the single input ref, while +500 puts
                        // the same item in outputs and leaves inputs empty.
                        val isSent = satoshiValue < 0L
                        // The item gets index 0 and an empty script, since balance records carry
                        // neither.
                        val input = AddressHistory.TxData.TxItem(
                            0,
                            it.hash ?: "",
                            "",
                            it.address ?: "",
                            it.balanceChange?.absoluteValue?.toBigInteger() ?: BigInteger.ZERO,
                            it.blockId?.toBigInteger() ?: BigInteger.ZERO,
                            false
                        )

                        // The fee is left at zero. Time is converted from seconds to
                        // milliseconds, so 1700 becomes 1700000.
                        AddressHistory.TxData(
                            hash = it.hash ?: "",
                            fee = BigInteger.ZERO,
                            time = 1000 * (it.time ?: 0L),
                            blockHeight = it.blockId?.toBigInteger() ?: BigInteger.ZERO,
                            inputs = if (isSent) arrayListOf(
                                AddressHistory.TxData.TxItemRef(
                                    input
                                )
                            ) else arrayListOf(),
                            outputs = if (isSent) arrayListOf() else arrayListOf(
                                input
                            )
                        )
                    })
                )
            )
        }

        return histories
    }
}
