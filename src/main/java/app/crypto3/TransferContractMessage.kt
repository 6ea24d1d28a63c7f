/*
 * Builds the transfer contract as nested messages. An inner message of owner, recipient and amount
 * is paired with a type URL string inside a parameter message. The outer message holds the
 * contract type varint 1 followed by that parameter. Encoding the outer message yields all three
 * layers, each prefixed with its tag and length.
 */
package app.crypto3

import java.math.BigInteger

/** TRX transfer contract (contract type 1): owner address, recipient address and amount. */
internal class TransferContractMessage(
    ownerAddress: ByteArray,
    toAddress: ByteArray,
    amount: BigInteger
) : ProtoMessage(TagBytes.tagA) {
    companion object {
        val TAG_OWNER_ADDRESS = byteArrayOf(10)
        val TAG_TO_ADDRESS = byteArrayOf(18)
        val TAG_AMOUNT = byteArrayOf(24)
        val TRANSFER_CONTRACT_TYPE = BigInteger.ONE
    }

    init {
        val value = ProtoMessage(TagBytes.tagB)
        value.addItem(LengthDelimitedField(TAG_OWNER_ADDRESS, ownerAddress))
        value.addItem(LengthDelimitedField(TAG_TO_ADDRESS, toAddress))
        value.addItem(VarintField(TAG_AMOUNT, amount))
        val parameter = ProtoMessage(TagBytes.tagC)
        parameter.addItem(LengthDelimitedField(TagBytes.tagD, "type.googleapis.com/protocol.TransferContract".toByteArray(Charsets.UTF_8)))
        parameter.addItem(value)
        addItem(VarintField(TagBytes.tagE, TRANSFER_CONTRACT_TYPE))
        addItem(parameter)
    }

    override fun getType(): ByteArray = TagBytes.tagA
}
