package bitcoin.decode

import address.AddressType
import address.TxInput
import addresses.encodeAddress
import addresses.getAddressLength
import bits.HexCodec
import bytes.UInt32Bytes
import app.di2.CryptoUtils
import errors.DerDecodeException
import blockexplorer.Chain
import keys.ECKey
import app.network.NetworkParams
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import bytes2.ByteReader
import result.EvmResult
import result.EvmResult.EvmFailure
import result.EvmResult.EvmSuccess
import app.domain.interactors.MultiModeFunction
import wallet.address.Address
import tx.ScriptBuilder
import tx.ScriptType
import tx.TransactionInput
import tx.TransactionOutput
import util.sumOfDecimal
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.BumpFeeTx
import wallet.bitcoin2.TokenAmount
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.round

/**
 * Decodes a fee-bump transaction, checks every wallet input's signature, and splits outputs into
 * recipient and change to rebuild a TokenAmount.
 */
class BuildDecodedTransaction(
    val deps: DecodeDependencies,
    val bumpFeeTx: BumpFeeTx,
    val request: BtcWallet,
) : io.reactivex.rxjava3.functions.Function3<Chain, Chain, String, EvmResult<TokenAmount>> {
    override fun apply(
        chainIn: Chain,
        chainOut: Chain,
        reserveChangeAddress: String,
    ): EvmResult<TokenAmount> {
        val decoded = deps.bitcoinTransactionDecoder.decode(bumpFeeTx.rawTransaction)

        // Build map of address -> BTC ECKey for both input and output chains
        val keysByAddress = HashMap<String, ECKey>()
        // Keys are derived 40 past the current index so inputs from addresses beyond it are still
        // recognised; with inIndex 5, indexes 0 to 44 are covered.
        val extraUtxoCount = 40 // extra keys derived beyond the wallet's current index
        for (n in 0 until request.inIndex + extraUtxoCount) {
            val address = encodeAddress(chainIn, request.addressType, n)
            val rawKey = Chain.derive(chainIn, n)
            keysByAddress[address] = ECKey(NetworkParams.BITCOIN, rawKey)
        }
        val outputExtra = 40
        // An address on both chains keeps the output chain's key, since this loop writes after the
        // input loop.
        for (n in 0 until request.outIndex + outputExtra) {
            val address = encodeAddress(chainOut, request.addressType, n)
            val rawKey = Chain.derive(chainOut, n)
            keysByAddress[address] = ECKey(NetworkParams.BITCOIN, rawKey)
        }

        // Outputs spent by the transaction's inputs, in input order
        val previousOutputs = bumpFeeTx.transaction.inputs

        // Inputs that spend outputs of the wallet's own addresses
        val walletInputs = ArrayList<TxInput>()
        // Relies on previousOutputs matching decoded.inputs one for one in order; a shorter list
        // throws IndexOutOfBounds.
        decoded.inputs.forEachIndexed { index, input ->
            val prevOut = previousOutputs[index]
            // Inputs from addresses outside the derived range are skipped, which leaves
            // walletInputs shorter than decoded.inputs.
            keysByAddress[prevOut.address]?.let { ecKey ->
                val spentAddress = Address.fromString(NetworkParams.BITCOIN, prevOut.address)
                // Script code built from the key's public key and the spent address
                val script = HexCodec.encode(ScriptBuilder.scriptCode(ecKey.chain.publicKey(), spentAddress))
                walletInputs.add(
                    TxInput(
                        input.txId,
                        input.outputIndex,
                        script,
                        prevOut.value,
                        ecKey,
                        BigInteger.ZERO,
                        input.sequence,
                    )
                )
            }
        }

        // Inputs rebuilt for the signature hash calculation
        val txInputs = walletInputs.map { walletInput ->
            val txId = CryptoUtils.txIdBytes(walletInput.txId)
            val value = walletInput.value.toLong()
            // toInt keeps the low 32 bits, so a sequence of 0xFFFFFFFF becomes -1 but still yields
            // the bytes FF FF FF FF.
            val sequenceValue = walletInput.sequence.toInt()
            // Sequence number as 4 little-endian bytes
            val sequence = UInt32Bytes(20)
            sequence.bytes = byteArrayOf(
                sequenceValue.toByte(),
                (sequenceValue shr 8).toByte(),
                (sequenceValue shr 16).toByte(),
                (sequenceValue shr 24).toByte(),
            )
            TransactionInput(
                txId,
                walletInput.outputIndex,
                walletInput.script,
                value,
                walletInput.ecKey,
                deps.txSerializer,
                deps.txHasher,
                sequence,
                deps.network,
            )
        }

        // Build outputs from the decoded transaction (value, address)
        val outputs = ArrayList<TransactionOutput>()
        for (output in decoded.outputs) {
            val value = output.amount.toLong()
            outputs.add(TransactionOutput(value, output.address, ScriptType.CUSTOM, deps.scriptBuilder, deps.network))
        }

        // Signature data of each input: scriptSig, else witness, else empty
        val scriptSigs = decoded.inputs.map { input ->
            if (!input.scriptSig.isBlank()) {
                HexCodec.decode(input.scriptSig)
            } else if (!input.witness.isBlank()) {
                HexCodec.decode(input.witness)
            } else {
                ByteArray(0)
            }
        }

        // Validate each input's ECDSA signature against the reconstructed sighash
        val validator = deps.bitcoinTransactionSignatureValidator
        // Fails when no input belongs to the wallet or when any input is foreign, because the
        // sizes then differ.
        val signaturesValid = txInputs.isNotEmpty() && txInputs.size == scriptSigs.size && run {
            txInputs.forEachIndexed { index, _ ->
                val sighashCalculator = validator.sighashCalculator

                // Transaction version as 4 little-endian bytes
                val version = UInt32Bytes(20)
                val versionValue = decoded.version
                version.bytes = byteArrayOf(
                    versionValue.toByte(),
                    (versionValue shr 8).toByte(),
                    (versionValue shr 16).toByte(),
                    (versionValue shr 24).toByte(),
                )

                // Lock time as 4 little-endian bytes
                val lockTimeValue = decoded.lockTime.toInt()
                val lockTime = UInt32Bytes(20)
                lockTime.bytes = byteArrayOf(
                    lockTimeValue.toByte(),
                    (lockTimeValue shr 8).toByte(),
                    (lockTimeValue shr 16).toByte(),
                    (lockTimeValue shr 24).toByte(),
                )
                // The sighash for input index covers all rebuilt inputs and every decoded output.
                val fixedSighash = sighashCalculator.hashForSignature(version, lockTime, txInputs, index, outputs)

                // Signature data holds the DER signature followed by the public key
                val scriptSigReader = ByteReader(scriptSigs[index])
                // Assumes the first pushed chunk is the DER signature and the second the public
                // key; empty signature data gives nothing to read.
                val derSig = scriptSigReader.readChunk()
                val publicKey = scriptSigReader.readChunk()

                // Parse DER-encoded signature: [r][s] from ASN.1 SEQUENCE
                val (component1, slowMode) = decodeDerSignature(derSig)

                // Verify ECDSA signature against the reconstructed sighash
                // secp256k1 curve parameters
                val ECParameterSpec = org.bouncycastle.crypto.ec.CustomNamedCurves.getByName("secp256k1")
                val curve = ECParameterSpec.curve
                val sgPointSign = curve.decodePoint(publicKey)
                val ecKeyCurveInstance = ECDomainParameters(curve, ECParameterSpec.g, ECParameterSpec.n)
                val ecPublicKeyParameters = ECPublicKeyParameters(sgPointSign, ecKeyCurveInstance)
                val ECDSASigner = MultiModeFunction()
                ECDSASigner.init(false, ecPublicKeyParameters)
                // One failed signature makes the whole check false and the method returns a
                // failure.
                if (!ECDSASigner.verify(component1, slowMode, fixedSighash)) return@run false
            }
            true
        }
        if (!signaturesValid) return EvmFailure(Exception())

        // Wallet addresses that receive one of the outputs
        val walletAddresses = keysByAddress.map { it.key }
        // An address counts as the wallet's own only when it is derived on one of the two chains
        // and some output pays it.
        val ownAddresses = walletAddresses.filter { address ->
            outputs.find { it.address == address } != null
        }
        val externalOutputs = outputs.filter { it.address !in ownAddresses }
        val changeOutputs = outputs.filter { it.address in ownAddresses }
        // Amount is what leaves the wallet; with no external output, as in a self-send, change
        // outputs are summed instead. With 8 decimals, 150000 units give 0.0015.
        val amount = sumOfDecimal(externalOutputs.takeIf { it.isNotEmpty() } ?: changeOutputs) { it.value.toBigDecimal() }
            .divide(BigDecimal.TEN.pow(request.decimals))
        // The first change output is taken; without one the reserve address keeps the change slot
        // filled.
        val changeAddress = changeOutputs.firstOrNull()?.address ?: reserveChangeAddress
        val recipientAddress = externalOutputs.firstOrNull()?.address ?: changeAddress
        val externalSize = externalOutputs.sumOf { output ->
            getAddressLength(Address.fromString(NetworkParams.BITCOIN, output.address))
        }
        // Counts one change address plus every external address, even if the transaction has no
        // change output.
        val outputsSize = getAddressLength(Address.fromString(NetworkParams.BITCOIN, changeAddress)) + externalSize
        val txSize: Number = when (request.addressType) {
            AddressType.P2PKH -> decoded.size
            AddressType.P2WPKH -> decoded.virtualSize.toFloat()
        }
        // Fee per byte for legacy or per virtual byte for SegWit, rounded to the nearest integer;
        // a fee of 2260 over 226 gives 10.
        val feeRate = round(bumpFeeTx.fee.toFloat() / txSize.toFloat()).toInt()
        return EvmSuccess(
            TokenAmount(recipientAddress, amount, changeAddress, feeRate, walletInputs, externalOutputs, outputsSize)
        )
    }

    // Decodes a DER-encoded ECDSA signature into its r and s components
    private fun decodeDerSignature(signature: ByteArray): Pair<BigInteger, BigInteger> {
        // Held nullable so the finally block closes the stream only when it was opened.
        var decoder: ASN1InputStream? = null
        try {
            org.bouncycastle.util.Properties.setThreadOverride("org.bouncycastle.asn1.allow_unsafe_integer", true)
            decoder = ASN1InputStream(signature)
            val sequence = decoder.readObject()
                ?: throw DerDecodeException("Reached past end of ASN.1 stream.")
            if (sequence !is ASN1Sequence) {
                throw DerDecodeException("Read unexpected class: " + sequence.javaClass.name)
            }
            val r: ASN1Integer
            val s: ASN1Integer
            try {
                // Any element past the second is ignored; fewer than two elements throw from
                // getObjectAt, which is not wrapped here.
                r = sequence.getObjectAt(0) as ASN1Integer
                s = sequence.getObjectAt(1) as ASN1Integer
            } catch (e: ClassCastException) {
                throw DerDecodeException(e)
            }
            // positiveValue reads the integers as unsigned, so a leading zero pad byte does not
            // change r or s.
            return r.positiveValue to s.positiveValue
        } catch (e: IOException) {
            throw DerDecodeException(e)
        } finally {
            if (decoder != null) {
                try {
                    decoder.close()
                } catch (e: IOException) {
                }
            }
            // Runs on every path, including a throw, pairing with the call made before decoding.
            org.bouncycastle.util.Properties.removeThreadOverride("org.bouncycastle.asn1.allow_unsafe_integer")
        }
    }
}
