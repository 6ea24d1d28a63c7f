package app.encoding

import android.util.Base64

/** Decodes the base64 texts of Cardano asset metadata (an NFT's imageB64, app.wallet.ada.TransactionListMapper). */
object ByteDecoder {
    /** The bytes of base64 [text]; empty for a null, empty or malformed text. */
    @JvmStatic
    fun decodeOrEmpty(text: String?): ByteArray {
        if (text.isNullOrEmpty()) return ByteArray(0)
        return try {
            Base64.decode(text, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            ByteArray(0)
        }
    }
}
