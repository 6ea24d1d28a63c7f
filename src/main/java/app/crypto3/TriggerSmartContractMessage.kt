/*
 * Wraps a contract call in three message layers. Owner, contract address and call data, each
 * length-prefixed, form the innermost message. A parameter message pairs it with the
 * TriggerSmartContract type URL. The outer message, which a transaction builder takes as its
 * contract, starts with the type varint 31 and then the parameter.
 */
package app.crypto3

import java.math.BigInteger

/** Smart contract call (contract type 31): owner address, contract address and call data. */
internal class TriggerSmartContractMessage(
    ownerAddress: ByteArray,
    contractAddress: ByteArray,
    input: ByteArray
) : ProtoMessage(TagBytes.tagA) {
    companion object {
        val TAG_OWNER_ADDRESS = byteArrayOf(10)
        val TAG_CONTRACT_ADDRESS = byteArrayOf(18)
        val TAG_DATA = byteArrayOf(34)
        val TRIGGER_CONTRACT_TYPE = BigInteger.valueOf(31L)
    }

    init {
        val value = ProtoMessage(TagBytes.tagB)
        value.addItem(LengthDelimitedField(TAG_OWNER_ADDRESS, ownerAddress))
        value.addItem(LengthDelimitedField(TAG_CONTRACT_ADDRESS, contractAddress))
        value.addItem(LengthDelimitedField(TAG_DATA, input))
        val parameter = ProtoMessage(TagBytes.tagC)
        parameter.addItem(LengthDelimitedField(TagBytes.tagD, "type.googleapis.com/protocol.TriggerSmartContract".toByteArray(Charsets.UTF_8)))
        parameter.addItem(value)
        addItem(VarintField(TagBytes.tagE, TRIGGER_CONTRACT_TYPE))
        addItem(parameter)
    }

    override fun getType(): ByteArray = TagBytes.tagA
}
