/*
 * Restricts the inherited scriptSig building to P2PKH inputs, throwing IllegalArgumentException
 * for any other script type, and reports the low byte of SigHashTypes.DEFAULT as its sighash flag.
 */
package app.script

import crypto.ECKey
import tx.ScriptSigProducer
import tx.ScriptType
import tx.SigHashTypes

class P2pkhScript : ScriptSigProducer() {

    override fun getSighashFlag(): Byte =
        SigHashTypes.DEFAULT.lowByte()

    override fun buildScriptSig(
        serializedTx: ByteArray,
        key: ECKey,
        type: ScriptType,
    ): ByteArray {
        if (type != ScriptType.P2PKH) {
            throw IllegalArgumentException()
        }

        return super.buildScriptSig(serializedTx, key, type)
    }

}
