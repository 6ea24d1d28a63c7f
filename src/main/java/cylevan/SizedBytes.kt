package cylevan

/** A byte field of a serialized transaction (e.g. a 4-byte little-endian sequence number). */
class SizedBytes(val kind: Int) {
    var value: ByteArray = ByteArray(0)
}
