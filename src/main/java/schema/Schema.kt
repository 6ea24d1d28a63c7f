package schema

import tlb.CellCodec

/** The TL-B schema's codec types: [Codec] is a type's codec as cell.codec.CodecAdapter wraps it. */
class Schema {
    interface Codec<T> : CellCodec<T>
}
