package tx

/**
 * The script maker an output is built with (tx.TransactionOutput): the holder's [ScriptBuilder]
 * (bitcoin.decode.BuildDecodedTransaction hands in DecodeDependencies.scriptBuilder).
 */
typealias ScriptPubKeyProducer = ScriptBuilder

/**
 * The output's script kind as its callers pass it (bitcoin.decode.BuildDecodedTransaction: ScriptType.CUSTOM);
 * the output works its kind out from the address itself.
 */
typealias RippleDataGateway = ScriptType
