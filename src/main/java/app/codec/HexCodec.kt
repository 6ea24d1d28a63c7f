package app.codec

/** HexCodec under the name this package's importers use (bits.HexCodec). */
typealias HexCodec = bits.HexCodec
