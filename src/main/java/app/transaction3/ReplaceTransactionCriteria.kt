package app.transaction3

import app.txchange.ChangeTxBase
import java.math.BigInteger

/**
 * Names the transaction to replace by its hash and the nonce the replacement must reuse.
 */
class ReplaceTransactionCriteria(
        val replaceHash: String,
        val nonce: BigInteger
) : ChangeTxBase() {
    /** The replaced transaction's hash, under the name the Ether send step (app.erc20.send.TransactionBuilder) reads. */
    val originalId: String get() = replaceHash

    /** The same hash, under the name the ERC-20 send step (app.erc20.send.Erc20SendFunction) reads. */
    val replacedTxHash: String get() = replaceHash
}
