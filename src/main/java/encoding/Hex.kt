package encoding

/** The hex codec under the name at.tree.EmptyNode imports. */
typealias Hex = bits.HexCodec
