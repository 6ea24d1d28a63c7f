package api

import tx.Token

/**
 * Prices a Cardano transaction (tx.Token): its fee is baseFee + feePerByte for each byte it has once signed (one
 * signature for each address it spends from). While the senders still choose inputs ([estimate] true) only the fee is
 * set, so that they can see whether the inputs cover the outputs as built and the fee; at the end ([estimate] false)
 * the change output also takes what the inputs hold beyond the other outputs and the fee.
 */
object TxFinalizer {
    fun update(tx: Token, estimate: Boolean) {
        val lovelaceIn = tx.inputs.sumOf { input -> input.assets.filter { it.unit == "lovelace" }.sumOf { it.quantity } }
        val change = tx.outputs.firstOrNull { it.type == Token.Output.Type.CHANGE }
        // The size depends on the fee's and the change's own encoding, so this runs until they no longer move.
        for (round in 0 until 4) {
            val before = tx.fee() to change?.lovelace
            tx.setFee(tx.baseFee + tx.feePerByte * tx.signedSize())
            if (!estimate && change != null) {
                change.lovelace = lovelaceIn - tx.outputs.filter { it !== change }.sumOf { it.lovelace } - tx.fee()
            }
            if (before == (tx.fee() to change?.lovelace)) break
        }
    }
}
