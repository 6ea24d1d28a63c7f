package codec

import android.util.Base64

/** Base64 text of a dapp's Solana request (a message or a transaction) as bytes. */
object BytesCodec {
    /** Plain Base64 with padding, as Solana's JSON-RPC writes it. */
    const val DEFAULT_MODE: Int = Base64.DEFAULT

    fun decode(mode: Int, text: String): ByteArray = Base64.decode(text, mode)
}
