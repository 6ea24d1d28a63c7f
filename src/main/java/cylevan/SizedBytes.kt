package cylevan

import app.cylevan.LittleEndianInt

/** A byte field of a serialized transaction (e.g. a 4-byte little-endian sequence number). */
class SizedBytes(val kind: Int) : LittleEndianInt {
    override var value: ByteArray = ByteArray(0)

    /** The bytes, under the name bitcoin.decode.BuildDecodedTransaction sets them by. */
    var bytes: ByteArray
        get() = value
        set(bytes) {
            value = bytes
        }
}
