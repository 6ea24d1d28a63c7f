/*
 * Holds a transaction's block hash, fee payer, collected account metas, instructions and distinct
 * base58 program ids; CompiledInstruction holds one instruction's program index, encoded lengths,
 * account indices and data.
 */
package solana.transaction

import crypto.curve.PublicKey2

class Message(val recentBlockHash: String) {
    var feePayer: PublicKey2? = null
    val accounts = SortedPairList<AccountMeta>()
    val instructions = mutableListOf<Instruction>()
    val programIds = mutableListOf<String>()
    class CompiledInstruction {
        var programIdIndex: Byte = 0
        lateinit var accountsLength: ByteArray
        lateinit var accountIndices: ByteArray
        lateinit var dataLength: ByteArray
        lateinit var data: ByteArray
    }
}
