package app.chain

/** The script-kind byte of a wallet or asset key. */
enum class ScriptType(val code: Byte) {
    NONE(0),
    STANDARD(1),
    CARDANO(2)
}
