package encoding

/**
 * A Shelley mainnet base address of a 56-byte [payload] (the payment key hash, then the stake key hash), as
 * CardanoWalletClient matches its unspent outputs to its keys: header byte 0x01, Bech32 with the "addr" prefix.
 */
class BaseAddress(private val payload: ByteArray) {
    fun encode(): String = "addr1" + encodeWithChecksum("addr", byteArrayOf(1) + payload)
}
