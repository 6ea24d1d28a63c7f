/*
 * Pairs a message body cell with an optional state-init cell reference.
 */
package app.wallet.transfer

import at.tree.Cell
import tlb.CellRefValue

data class Raw(
    val body: Cell,
    val stateInit: CellRefValue<Cell>?,
)
