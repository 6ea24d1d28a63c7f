package tx

import app.cylevan.LittleEndianInt
import app.di2.CryptoUtils
import app.network.NetworkParams
import bits.HexCodec
import cylevan.SizedBytes
import java.io.ByteArrayOutputStream
import keys.ECKey

/**
 * Builds and signs a legacy (P2PKH) Bitcoin-format transaction, as the DOGE send makes it (doge.fee.TransactionBuilder):
 * inputs and outputs are added, the change over amount and fee goes to [changeAddress], and every input is signed over
 * [sighashCalculator]'s digest by [signer]. [closeables] is handed in by the caller and not read.
 */
class RawTxBuilder(
    private val signer: TxSigner,
    private val sighashCalculator: WalletTransactionHelper,
    private val scriptSigProducer: ScriptSigProducer,
    @Suppress("UNUSED_PARAMETER") closeables: Closeables,
    private val params: NetworkParams,
) {
    private val inputs = ArrayList<TransactionInput>()
    private val outputs = ArrayList<TransactionOutput>()
    private var fee = 0L

    /** Where what is left over after the outputs and the fee goes; no change output without it. */
    var changeAddress: String? = null

    /** The sender's address, where the change goes (the paper-wallet send: currency3.SendTransactionBuilder). */
    var senderAddress: String?
        get() = changeAddress
        set(value) { changeAddress = value }

    /**
     * Spends output [index] of transaction [hash] (shown byte order) worth [value], locked by [lockingScript] (hex; the
     * P2PKH script of [key] when none is known), signed by [key].
     */
    fun addInput(hash: ByteArray, index: Int, lockingScript: String?, value: Long, key: ECKey) {
        val lock = if (lockingScript.isNullOrEmpty()) {
            HexCodec.encode(ScriptBuilder(0).buildScript(key.pubKeyHash(), ScriptType.P2PKH))
        } else {
            lockingScript
        }
        inputs += TransactionInput(hash, index, lock, value, key, TxSerializer(), scriptSigProducer, Sequence.FINAL.value, params)
    }

    /** [addInput] with the output's value in satoshi as a BigInteger (the stored inputs' form, address.TxInput.value). */
    fun addInput(hash: ByteArray, index: Int, lockingScript: String?, value: java.math.BigInteger, key: ECKey) =
        addInput(hash, index, lockingScript, value.toLong(), key)

    fun setFee(fee: Long) {
        this.fee = fee
    }

    fun addOutput(amount: Long, address: String) {
        outputs += TransactionOutput(amount, address, ScriptType.CUSTOM, ScriptBuilder(0), params)
    }

    fun build(): RawTransaction {
        require(inputs.isNotEmpty()) { "No inputs to spend" }
        val allOutputs = ArrayList(outputs)
        val change = inputs.sumOf { it.amount } - outputs.sumOf { it.amount } - fee
        require(change >= 0) { "Inputs do not cover the outputs and the fee" }
        val changeTo = changeAddress
        if (change > 0 && changeTo != null) {
            allOutputs += TransactionOutput(change, changeTo, ScriptType.CUSTOM, ScriptBuilder(0), params)
        }
        val scriptSigs = inputs.indices.map { i ->
            val digest = sighashCalculator.encodeTransaction(VERSION, TransactionDefaults.LOCK_TIME, inputs, i, allOutputs)
            signer.sign(digest, inputs[i], scriptSigProducer)
        }
        val varInt = BitcoinVarIntSerializer(0)
        val out = ByteArrayOutputStream()
        out.write(VERSION.value)
        out.write(varInt.serialize(inputs.size.toLong()))
        inputs.forEachIndexed { i, input ->
            out.write(input.reversedHash)
            out.write(LittleEndianInt.bytesOf(input.outputIndex))
            out.write(varInt.serialize(scriptSigs[i].size.toLong()))
            out.write(scriptSigs[i])
            out.write(input.sequence.value)
        }
        out.write(varInt.serialize(allOutputs.size.toLong()))
        allOutputs.forEach { out.write(it.serialize()) }
        out.write(TransactionDefaults.LOCK_TIME.value)
        val raw = out.toByteArray()
        return RawTransaction(HexCodec.encode(CryptoUtils.doubleSha256(raw).reversedArray()), raw)
    }

    /** A signed transaction: its id ([hash], hex) and its bytes. */
    class RawTransaction(val hash: String, val raw: ByteArray) {
        fun toHex(): String = HexCodec.encode(raw)

        /** The raw transaction in hex, under the name the paper-wallet send (currency3.SendTransactionBuilder) reads it by. */
        val tx: String get() = toHex()

        /** The transaction id, as the paper-wallet send (currency3.SendTransactionBuilder) calls it. */
        fun hash(): String = hash
    }

    companion object {
        /** Transaction version 1, as four little-endian bytes. */
        private val VERSION = SizedBytes(20).apply { value = LittleEndianInt.bytesOf(1) }

        /** [RawTxBuilder.addInput] on [builder], called as a plain function (app.erc20.send.FeeTransactionBuilder's inputs). */
        @JvmStatic
        fun addInput(builder: RawTxBuilder, hash: ByteArray, index: Int, lockingScript: String?, value: Long, key: ECKey) =
            builder.addInput(hash, index, lockingScript, value, key)
    }
}

/** Signs one input of a legacy transaction: its scriptSig over the sighash [digest] (tx.RawTxBuilder). */
class TxSigner {
    fun sign(digest: ByteArray, input: TransactionInput, scriptSigProducer: ScriptSigProducer): ByteArray =
        scriptSigProducer.buildScriptSig(digest, input.privateKey, ScriptType.P2PKH)
}
