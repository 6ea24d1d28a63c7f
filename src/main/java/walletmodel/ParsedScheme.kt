package walletmodel

import walletid.InstructionSet

/**
 * The scheme block of a token's wallet id: standard byte, 1-byte length, then the token's
 * identity (its contract, or a Cardano token's asset name).
 */
class ParsedScheme(block: ByteArray) : wallet_id_v1.Block {
    /** The block less its type byte and 2-byte length. */
    private val payload = block.copyOfRange(3, block.size)


    fun instructionSet(): InstructionSet = InstructionSet.of(payload[0].toInt() and 0xFF)

    /** The scheme's chain: the token standard of [instructionSet] in [SchemeChain]'s order. */
    fun chainType(): SchemeChain = SchemeChain.of(instructionSet())

    fun identifier(): String = identity()

    fun identity(): String {
        val length = payload[1].toInt() and 0xFF
        return String(payload, 2, minOf(length, payload.size - 2), Charsets.UTF_8)
    }
}
