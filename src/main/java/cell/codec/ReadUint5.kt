package cell.codec

import at.tree.CellSlice

/**
 * A slice extension that reads a UInt.
 */
typealias ReadUint5 = CellSlice.() -> UInt

// Reads a 5-bit unsigned integer.
val readUint5: ReadUint5 = { loadUInt(5).toInt().toUInt() }
