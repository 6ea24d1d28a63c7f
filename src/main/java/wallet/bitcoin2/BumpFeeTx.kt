package wallet.bitcoin2

import address.BtcLikeRawTx
import app.change.RawTransactionData
import java.math.BigInteger

/**
 * Carries the fee of the replacement built from rawModel.
 */
class BumpFeeTx(
    replaceHash: String,
    val rawModel: BtcLikeRawTx,
    val fee: BigInteger
) : RawTransactionData(replaceHash, rawModel.rawTx) {
    /**
     * The reported hash is the hash of the transaction being replaced.
     */
    override val hash = replaceHash

    /** The raw transaction being replaced (hex). */
    val rawTransaction: String get() = rawTx

    /** The raw transaction with the outputs its inputs spend. */
    val transaction: BtcLikeRawTx get() = rawModel
}
