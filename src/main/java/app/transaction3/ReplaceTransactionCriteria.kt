package app.transaction3

import app.change.ChangeTxBase
import java.math.BigInteger

/**
 * Names the transaction to replace by its hash and the nonce the replacement must reuse.
 */
class ReplaceTransactionCriteria(
        val replaceHash: String,
        val nonce: BigInteger
) : ChangeTxBase()
