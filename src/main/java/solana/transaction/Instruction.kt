/*
 * A program call: the target program key, the accounts it uses and its raw data.
 */
package solana.transaction

import crypto.curve.PublicKey2

class Instruction(
    val programId: PublicKey2,
    val accounts: List<AccountMeta>,
    val data: ByteArray
)
