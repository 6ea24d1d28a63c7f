package tx

/** Builds scripts of transaction outputs; made per holder by bitcoin.decode.DecodeDependencies with [flags] 0. */
class ScriptBuilder(val flags: Int)
