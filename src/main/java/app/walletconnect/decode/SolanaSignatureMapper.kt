/*
 * Signs WalletConnect Solana requests with a given key pair, choosing the action from the
 * request's method name. For solana_signMessage the message parameter is decoded with BytesCodec
 * and signed as is. For solana_signTransaction the transaction is decoded, its leading signature
 * count read, and a slice bounded by the signature area is signed. Both paths build the signing
 * key from the private and public key parts, sign with a fresh SignatureBuilder, and encode the
 * signature with AddressCodec. Any other method yields UnknownMethodResponse.
 */
package app.walletconnect.decode

import app.wallet.session.SessionRequestModel
import bits.AddressCodec
import codec.BytesCodec
import collections.ByteSlices
import crypto.curve.PrivateKey2
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import keyspec.SigningKey as PrivateKeyMaterial
import keys.KeyEncoding
import org.json.JSONObject
import engine.EngineHolder as SignerHolder
import signing.MessageSigner as SignatureBuilder

class SolanaSignatureMapper(
    private val session: SessionRequestModel
) : Function<PrivateKey2, WalletConnectResponse> {

    override fun apply(mKey: PrivateKey2): WalletConnectResponse {
        val method = session.request.method
        val chain = session.chainId
        val pub = mKey.publicKey
        val priv = mKey.privateKey

        return when (method) {

            "solana_signMessage" -> {
                // Params arrive as a JSON string, and params["message"] throws JSONException when
                // that key is missing.
                val params = JSONObject(session.request.params)
                val messageBase64 = params["message"].toString()
                val msgBytes = BytesCodec.decode(BytesCodec.DEFAULT_MODE, messageBase64)

                val privB58 = KeyEncoding.encode(priv.bytes)
                val skBytes = privB58 + pub.encoded
                val sk = PrivateKeyMaterial(skBytes)

                val builder = SignatureBuilder()
                SignerHolder.current.get()
                builder.reset()
                builder.write(msgBytes, 0, msgBytes.size)
                val signature = builder.sign(sk)

                val b58sig = AddressCodec.encode(signature)

                // chain!! throws when the session has no chain id, so it must be set before this
                // call.
                WalletConnectResponse.SolanaSignMessageResponse(
                    signature = b58sig,
                    chainId = chain!!
                )
            }

            "solana_signTransaction" -> {
                val params = JSONObject(session.request.params)
                val encodedTx = params["transaction"].toString()
                val txBytes = BytesCodec.decode(BytesCodec.DEFAULT_MODE, encodedTx)

                // Signature count is stored as a 7-bit varint at the start of the transaction
                var index = 0
                var numSignatures = 0
                var shift = 0
                // Seven bits per byte, low bits first, until a byte has its top bit clear: 0x02
                // gives 2 with index 1, while 0x80 0x01 gives 1 shl 7 = 128 with index 2. An empty
                // array throws ArrayIndexOutOfBoundsException.
                while (true) {
                    val b = txBytes[index++].toInt()
                    numSignatures = numSignatures or ((b and 0x7f) shl shift)
                    if ((b and 0x80) == 0) break
                    shift += 7
                }

                // Each signature is 64 bytes, so one signature gives sigEnd = 1 + 64 = 65.
                val sigEnd = index + numSignatures * 64
                val message = ByteSlices.take(sigEnd, txBytes).toByteArray()

                val privB58 = KeyEncoding.encode(priv.bytes)
                val skBytes = privB58 + pub.encoded
                val sk = PrivateKeyMaterial(skBytes)

                val builder = SignatureBuilder()
                SignerHolder.current.get()
                builder.reset()
                builder.write(message, 0, message.size)
                val signature = builder.sign(sk)

                val b58sig = AddressCodec.encode(signature)

                // The fee is always reported as zero.
                WalletConnectResponse.SolanaSignTransactionResponse(
                    signature = b58sig,
                    fee = BigDecimal.ZERO,
                    chainId = chain!!
                )
            }

            else -> WalletConnectResponse.UnknownMethodResponse()
        }
    }
}
