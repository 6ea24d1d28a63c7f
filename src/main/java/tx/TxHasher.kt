package tx

/** Signs the inputs of a decoded transaction (their script producer); made per holder by bitcoin.decode.DecodeDependencies. */
class TxHasher : ScriptSigProducer()
