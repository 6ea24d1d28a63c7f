package cell.codec

import at.tree.CellBuilder

/**
 * A builder extension that writes a UInt.
 */
typealias WriteUint5  = CellBuilder.(UInt) -> Unit

// Stores the value as a 5-bit unsigned integer.
val writeUint5: WriteUint5 = { value -> storeUInt(value.toInt(), 5) }
