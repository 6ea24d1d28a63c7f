package tx

import hex.decodeOrEmpty
import java.util.regex.Pattern
import keys.ECKey
import app.network.NetworkParams
import cylevan.SizedBytes

class TransactionInput(
    val hash: ByteArray,
    val outputIndex: Int,
    val lock: String,
    val amount: Long,
    val privateKey: ECKey,
    pair: InputPair,
    val scriptSigProducer: ScriptSigProducer,
    val sequence: SizedBytes,
    val networkParameters: NetworkParams
) {
    val reversedHash: ByteArray
    val segwit: Boolean

    init {
        // The hash arrives in display order and is reversed below for serialization.
        require(hash.size == 32) { "Transaction hash must be 64 digit hex" }
        require(outputIndex >= 0) { "Previous transaction output index must not be negative" }
        require(!lock.isBlank()) { "Locking script must not be null or empty" }
        val pattern = Pattern.compile("\\p{XDigit}+")
        require(pattern.matcher(lock).matches()) { "Locking script must be in hex" }
        val scriptBytes = decodeOrEmpty(lock)
        when (ScriptType.fromScript(lock)) {
            ScriptType.P2PKH -> {
                // P2PKH is DUP, HASH160, push, hash, EQUALVERIFY, CHECKSIG, so the push length
                // sits at index 2 and the five opcode bytes around it are excluded: a 25-byte
                // script must push 20.
                require(scriptBytes[2].toInt() in 1..75) { "Only one byte op size is supported." }
                require(scriptBytes[2].toInt() == scriptBytes.size - 5) { "Incorrect PKH size [$lock]" }
            }
            ScriptType.P2WPKH -> {
                val pubkey = privateKey.derivationKey.pubKeyHash
                // A witness program here must be version 0, then a 20-byte push of this key's
                // public key hash.
                require(scriptBytes[0].toInt() == 0x00) { "Provided locking script is not P2PKH, P2WPKH or P2SH [$lock]" }
                require(scriptBytes[1].toInt() in 1..75) { "Only one byte op size is supported." }
                require(scriptBytes[1] == 20.toByte()) { "Incorrect WPKH size [$lock]" }

                // The witness program follows the version byte and the push length
                val pubKeyHash = scriptBytes.drop(2).toByteArray()
                // The input is only accepted when the script pays to the signing key's own hash.
                require(pubKeyHash.contentEquals(pubkey)) { "Provided locking script is not P2PKH, P2WPKH or P2SH [$lock]" }
            }
            ScriptType.P2SH -> {
                require(scriptBytes[1].toInt() in 1..75) { "Only one byte op size is supported." }
                // P2SH is HASH160, push, hash, EQUAL, so the push must cover everything but those
                // three bytes: 23 bytes gives 20.
                require(scriptBytes[1].toInt() == scriptBytes.size - 3) { "Incorrect redeemScript size [$lock]" }
            }
            else -> throw IllegalArgumentException("Provided locking script is not P2PKH, P2WPKH or P2SH [$lock]")
        }

        require(amount > 0) { "Amount of satoshi must be a positive coinValue" }

        reversedHash = hash.reversedArray()
        // Only the witness variant sets this; the P2SH check above does not look inside the redeem
        // script.
        segwit = ScriptType.fromScript(lock).segwit
    }

    override fun toString(): String {
        return "${hash.joinToString("") { "%02x".format(it) }}\n$outputIndex\n$lock\n$amount"
    }

    /** Whether the input spends a witness output, under the name app.script.ScriptSigBuilder reads. */
    val isSegwit: Boolean get() = segwit

    /** Whether the input is signed over the BIP143 preimage (a witness output), as tx.WalletTransactionHelper reads it. */
    val isBip143: Boolean get() = segwit

    /** The locking script of the spent output, in hex. */
    val lockingScript: String get() = lock

    /** The key the spent output pays to (its hash is the BIP143 script code's, tx.WalletTransactionHelper). */
    val address: ECKey get() = privateKey
}
