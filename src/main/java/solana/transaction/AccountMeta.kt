package solana.transaction

import crypto.curve.PublicKey2

/**
 * One account reference; equal keys are merged later by OR-ing both flags.
 */
class AccountMeta (
    val publicKey: PublicKey2,
    val isSigner: Boolean,
    val isWritable: Boolean
)
