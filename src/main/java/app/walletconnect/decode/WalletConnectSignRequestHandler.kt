/*
 * Answers one session request by signing with the supplied credentials and wrapping the outcome in
 * a response. apply dispatches on the method name. Transaction methods go through an asynchronous
 * resolve, decode and sign chain. Typed-data and message signing happen at once and are wrapped in
 * Single.just. Any other method yields an unknown-method response instead of an error. The payload
 * and request id are fixed at construction, so a handler serves a single request.
 */
package app.walletconnect.decode

import app.ui2.ResolveSessionCallable
import app.wallet.session.RequestPayload
import app.wallet.session.SessionRequestModel
import com.reown.android.cacao.signature.SignatureType
import com.reown.android.internal.common.signing.cacao.Cacao
import com.reown.android.internal.common.signing.eip191.EIP191Signer
import com.reown.android.internal.common.signing.signature.toCacaoSignature
import com.reown.android.utils.cacao.CacaoSignerUtil
import com.reown.walletkit.client.Wallet
import hexutil.HexConverter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import org.json.JSONArray
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder

class WalletConnectSignRequestHandler(
    private val request: SessionRequestModel,
    private val useCase: RequestDependencies,
    private val requestId: Long
) : Function<Credentials, Single<WalletConnectResponse>> {

    /**
     * On the typed-data and message paths, parsing and signing errors are thrown from apply
     * itself, because that work runs before any Single exists.
     */
    override fun apply(web3user: Credentials): Single<WalletConnectResponse> {
        val p = request.request
        return when (p.method) {
            "eth_sendTransaction", "eth_signTransaction" -> mainPath(web3user)
            "eth_signTypedData", "eth_signTypedData_v3", "eth_signTypedData_v4" -> typedData(
                web3user,
                p
            )
            "eth_sign", "personal_sign" -> personalSign(web3user, p)
            else -> Single.just(WalletConnectResponse.UnknownMethodResponse(p.method))
        }
    }

    private fun typedData(web3user: Credentials, p: RequestPayload): Single<WalletConnectResponse> {
        val arr = JSONArray(p.params)
        // A one-element array fails here with IllegalArgumentException, since the typed data is
        // read from the second element.
        require(arr.length() > 1) { "JSONArray length must be > 1" }

        val payload = arr[1].toString()

        val encoding = StructuredDataEncoder(payload)
        // hashStructuredData yields the 32-byte EIP-712 digest, which is why signMessage below is
        // told not to hash it again.
        val encodedMessage = encoding.hashStructuredData()

        val signature = Sign.signMessage(encodedMessage, web3user.ecKeyPair, false)
        // Packs r (32 bytes), s (32 bytes) and v (1 byte) into the 65-byte r‖s‖v layout used for
        // Ethereum signatures.
        val rawSig = ByteArray(65)
        System.arraycopy(signature.r, 0, rawSig, 0, 32)
        System.arraycopy(signature.s, 0, rawSig, 32, 32)
        System.arraycopy(signature.v, 0, rawSig, 64, 1)

        val signatureHex = HexConverter.toHexString(65, true, rawSig)
        // The encoder's parsed message object is returned as JSON text next to the signature.
        val preparedTypedData = encoding.jsonMessageObject.toString()
        return Single.just(
            WalletConnectResponse.SignedMessageResponse(
                requestId,
                signatureHex,
                preparedTypedData
            )
        )
    }

    private fun personalSign(web3user: Credentials, p: RequestPayload): Single<WalletConnectResponse> {
        val arr = JSONArray(p.params)
        require(arr.length() > 1) { "JSONArray length must be > 1" }

        // personal_sign carries the message first, eth_sign carries it second
        val idx = if (p.method == "personal_sign") 0 else 1
        val msgHexRaw = arr.getString(idx)
        // The parameter is read as hex, turned into bytes and then into UTF-8 text, and that text
        // is both signed and echoed in the response.
        val decodedMsg = String(HexConverter.hexStringToByteArray(msgHexRaw), Charsets.UTF_8)
        val privateKey = web3user.ecKeyPair.privateKey.toByteArray()
        val type = SignatureType.EIP191
        val header = type.header
        if (header != type.header && header != SignatureType.EIP1271.header) {
            throw Throwable("SignatureType not recognized")
        }
        val signatureCacao = EIP191Signer.sign(
            decodedMsg.toByteArray(Charsets.UTF_8),
            privateKey
        ).toCacaoSignature()
        val cacaoSignature = Cacao.Signature(
            header,
            signatureCacao
        )
        // Reflection picks the first constructor of the wallet signature model whose parameters
        // the utility reports as correctly ordered, then passes type, signature and message. first
        // throws NoSuchElementException if no constructor matches.
        val args = Wallet.Model.Cacao.Signature::class
            .constructors
            .first { constructor ->
                CacaoSignerUtil.hasCorrectOrderedParametersInConstructor(
                    constructor
                )
            }
            .call(cacaoSignature.t, cacaoSignature.s, cacaoSignature.m) as Wallet.Model.Cacao.Signature
        val sigHex = args.s
        return Single.just(WalletConnectResponse.SignedMessageResponse(requestId, sigHex, decodedMsg))
    }

    private fun mainPath(web3user: Credentials): Single<WalletConnectResponse> {
        val params = request.request.params
        Logger.tag("WC_REQUEST_DECODER")
        Logger.d(params)
        // subscribeOn moves the session callable and the decode step onto the IO scheduler.
        // Signing then runs downstream on whichever thread emits the decoded parameters.
        return Single.fromCallable(ResolveSessionCallable(params, 1, useCase))
            .flatMap(DecodeParamsMapper(useCase, requestId))
            .subscribeOn(Schedulers.io())
            .flatMap(TransactionSignMapper(requestId, useCase, web3user))
    }
}
