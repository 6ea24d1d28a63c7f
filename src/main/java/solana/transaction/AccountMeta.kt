/*
 * An account key with its signer and writable flags for a transaction.
 */
package solana.transaction

import crypto.curve.PublicKey2

class AccountMeta (
    @JvmField val publicKey: PublicKey2,
    @JvmField val isSigner: Boolean,
    @JvmField val isWritable: Boolean
)
