package tx

import app.network.NetworkParams
import bits.HexCodec
import keys.ECKey
import java.io.ByteArrayOutputStream

/**
 * Builds and signs a Bitcoin-format transaction (version 2, lock time 0): inputs spending P2PKH or
 * native segwit coins, the payment outputs, and a change output for what the inputs hold beyond
 * outputs and fee. Any segwit input makes it a segwit serialization.
 */
class TransactionBuilder(
    private val inputSerializer: BitcoinTxInputSerializer,
    private val outputSerializer: BitcoinTxOutputSerializer,
    private val scriptSigProducer: BitcoinScriptSigProducer,
    private val varIntSerializer: BitcoinVarIntSerializer,
    private val params: NetworkParams,
) {
    /**
     * The builder from the parts the Bitcoin transfer (app.wallet.sync.WalletActionMapper, the send router's build step) hands
     * it, which are the legacy signer's (tx.RawTxBuilder): it signs through this builder's own, so a native SegWit coin is spent.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(signer: TxSigner, sighash: WalletTransactionHelper, scriptSigs: ScriptSigProducer, closeables: Closeables, params: NetworkParams) :
        this(BitcoinTxInputSerializer(), BitcoinTxOutputSerializer(0), BitcoinScriptSigProducer(), BitcoinVarIntSerializer(0), params)

    private class Input(val prevHash: ByteArray, val index: Int, val lockingScript: ByteArray, val value: Long, val key: ECKey, val sequence: ByteArray) {
        val segwit: Boolean get() = lockingScript.size == 22 && lockingScript[0].toInt() == 0 && lockingScript[1].toInt() == 20
    }

    private class Output(val amount: Long, val script: ByteArray)

    /** A built transaction: its id ([hash], as explorers show it) and its signed bytes. */
    class BuiltTransaction(val hash: String, val raw: ByteArray) {
        fun toRawHex(): String = HexCodec.encode(raw)

        fun toHex(): String = toRawHex()
    }

    private val inputs = mutableListOf<Input>()
    private val outputs = mutableListOf<Output>()
    private var fee = 0L
    var changeAddress: String? = null

    /**
     * Spends output [index] of transaction [prevHash] worth [value], locked by [lockingScript] (hex;
     * the P2PKH script of [key] when null).
     */
    fun addInput(prevHash: ByteArray, index: Int, lockingScript: String?, value: Long, key: ECKey, sequence: Sequence = Sequence.FINAL) {
        require(prevHash.size == 32) { "Transaction hash must be 32 bytes" }
        require(value > 0) { "Amount of satoshi must be positive" }
        val script = if (lockingScript.isNullOrEmpty()) scriptSigProducer.scriptCode(key) else HexCodec.decode(lockingScript)
        inputs += Input(prevHash, index, script, value, key, sequence.value.value)
    }

    fun addOutput(amount: Long, address: String) {
        require(amount > 0) { "Amount of satoshi must be positive" }
        outputs += Output(amount, outputSerializer.scriptFor(address, params))
    }

    /** Pays [amount] to [address] (app.send2.SendPaymentFactory's name for [addOutput]). */
    fun setRecipient(amount: Long, address: String) = addOutput(amount, address)

    // The same steps under the names the Bitcoin Cash send (app.cylevan.SendFlowAdapter) calls them by.
    /** Spends [value] satoshi of output [index] of [prevHash], locked by [lockingScript], signed with [key]. */
    fun add(prevHash: ByteArray, index: Int, lockingScript: String?, value: Long, key: ECKey) =
        addInput(prevHash, index, lockingScript, value, key)

    /** Pays [amount] to [address]. */
    fun setAmount(amount: Long, address: String) = addOutput(amount, address)

    /** Sets the fee in satoshi. */
    fun fee(fee: Long) = setFee(fee)

    fun setFee(fee: Long) {
        require(fee >= 0) { "Fee must not be negative" }
        this.fee = fee
    }

    fun build(): BuiltTransaction {
        require(inputs.isNotEmpty()) { "No inputs" }
        val change = inputs.sumOf { it.value } - outputs.sumOf { it.amount } - fee
        require(change >= 0) { "Inputs do not cover outputs and fee" }
        val allOutputs = outputs.toMutableList()
        if (change >= DUST) {
            allOutputs += Output(change, outputSerializer.scriptFor(requireNotNull(changeAddress) { "No change address" }, params))
        }
        val scriptSigs = ArrayList<ByteArray>()
        val witnesses = ArrayList<List<ByteArray>>()
        inputs.forEachIndexed { i, input ->
            if (input.segwit) {
                val signature = scriptSigProducer.sign(segwitSighash(i, allOutputs), input.key)
                scriptSigs += ByteArray(0)
                witnesses += scriptSigProducer.buildWitness(signature, input.key)
            } else {
                val forkId = scriptSigProducer.sighashFlag and BitcoinScriptSigProducer.SIGHASH_FORKID != 0
                val signature = scriptSigProducer.sign(if (forkId) segwitSighash(i, allOutputs) else legacySighash(i, allOutputs), input.key)
                scriptSigs += scriptSigProducer.buildScriptSig(signature, input.key)
                witnesses.add(emptyList())
            }
        }
        val id = scriptSigProducer.hash(serialize(scriptSigs, allOutputs, null)).reversedArray()
        val segwit = inputs.any { it.segwit }
        return BuiltTransaction(HexCodec.encode(id), serialize(scriptSigs, allOutputs, if (segwit) witnesses else null))
    }

    private fun serialize(scriptSigs: List<ByteArray>, outs: List<Output>, witnesses: List<List<ByteArray>>?): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(BitcoinVarIntSerializer.littleEndian(VERSION, 4))
        if (witnesses != null) {
            out.write(0)
            out.write(1)
        }
        out.write(varIntSerializer.serialize(inputs.size.toLong()))
        inputs.forEachIndexed { i, input -> out.write(inputSerializer.serialize(input.prevHash, input.index, scriptSigs[i], input.sequence)) }
        writeOutputs(out, outs)
        witnesses?.forEach { items ->
            out.write(varIntSerializer.serialize(items.size.toLong()))
            items.forEach {
                out.write(varIntSerializer.serialize(it.size.toLong()))
                out.write(it)
            }
        }
        out.write(BitcoinVarIntSerializer.littleEndian(LOCK_TIME, 4))
        return out.toByteArray()
    }

    private fun writeOutputs(out: ByteArrayOutputStream, outs: List<Output>) {
        out.write(varIntSerializer.serialize(outs.size.toLong()))
        outs.forEach { out.write(outputSerializer.serialize(it.amount, it.script)) }
    }

    /** The transaction with only input [index] carrying its coin's script, then the hash type. */
    private fun legacySighash(index: Int, outs: List<Output>): ByteArray {
        val scripts = inputs.mapIndexed { i, input -> if (i == index) input.lockingScript else ByteArray(0) }
        val preimage = serialize(scripts, outs, null) + BitcoinVarIntSerializer.littleEndian(scriptSigProducer.sighashFlag.toLong(), 4)
        return scriptSigProducer.hash(preimage)
    }

    /** BIP 143: version, hashed outpoints and sequences, the input, its amount, hashed outputs. */
    private fun segwitSighash(index: Int, outs: List<Output>): ByteArray {
        val input = inputs[index]
        val prevouts = ByteArrayOutputStream()
        val sequences = ByteArrayOutputStream()
        inputs.forEach {
            prevouts.write(inputSerializer.outpoint(it.prevHash, it.index))
            sequences.write(it.sequence)
        }
        val outputBytes = ByteArrayOutputStream()
        outs.forEach { outputBytes.write(outputSerializer.serialize(it.amount, it.script)) }
        val scriptCode = scriptSigProducer.scriptCode(input.key)
        val out = ByteArrayOutputStream()
        out.write(BitcoinVarIntSerializer.littleEndian(VERSION, 4))
        out.write(scriptSigProducer.hash(prevouts.toByteArray()))
        out.write(scriptSigProducer.hash(sequences.toByteArray()))
        out.write(inputSerializer.outpoint(input.prevHash, input.index))
        out.write(varIntSerializer.serialize(scriptCode.size.toLong()))
        out.write(scriptCode)
        out.write(BitcoinVarIntSerializer.littleEndian(input.value, 8))
        out.write(input.sequence)
        out.write(scriptSigProducer.hash(outputBytes.toByteArray()))
        out.write(BitcoinVarIntSerializer.littleEndian(LOCK_TIME, 4))
        out.write(BitcoinVarIntSerializer.littleEndian(scriptSigProducer.sighashFlag.toLong(), 4))
        return scriptSigProducer.hash(out.toByteArray())
    }

    companion object {
        const val VERSION = 2L
        const val LOCK_TIME = 0L
        /** Change below this many satoshi is left to the fee rather than made an output. */
        const val DUST = 546L
    }
}
