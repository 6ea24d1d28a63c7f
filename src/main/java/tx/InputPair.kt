package tx

/**
 * The serializer an input is built with (bitcoin.decode.BuildDecodedTransaction hands TransactionInput its
 * dependencies' TxSerializer in this slot; the input does not keep it).
 */
typealias InputPair = TxSerializer
