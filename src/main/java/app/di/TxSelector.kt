package app.di

import bits.HexCodec

/** Reads the inputs a send selected (doge.fee.TransactionBuilder). */
object TxSelector {
    /** A transaction hash (hex, shown order) as bytes. */
    @JvmStatic
    fun decodeToBytes(txHash: String): ByteArray = HexCodec.decode(txHash)
}
