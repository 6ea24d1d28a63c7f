package unnamed

import kotlinx.serialization.Serializable

/**
 * A TRON transaction's receipt in the explorer's answer (Transaction.tronTXReceipt): the energy it used.
 */
@Serializable
data class ScriptType(
    val energyUsage: Long? = null
)
