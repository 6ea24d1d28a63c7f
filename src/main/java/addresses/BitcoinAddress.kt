package addresses

import app.network.NetworkParams
import bits.AddressCodec

/** A legacy Bitcoin-family address: the [version] byte of its network and kind, and the 20-byte [hash] it pays to. */
class BitcoinAddress(val version: Int, val hash: ByteArray) {

    /** Checked Base58 of the version byte and the hash. */
    fun encode(): String = AddressCodec.encodeChecked(version, hash)

    object Parser {
        /**
         * The address a pay-to-public-key-hash (76 a9 14 <hash> 88 ac) or pay-to-script-hash (a9 14 <hash> 87)
         * locking script [program] pays to on [params]; any other script fails.
         */
        fun fromScript(params: NetworkParams, program: ByteArray): BitcoinAddress = when {
            program.size == 25 && program[0] == 0x76.toByte() && program[1] == 0xa9.toByte() && program[2] == 20.toByte() &&
                program[23] == 0x88.toByte() && program[24] == 0xac.toByte() ->
                BitcoinAddress(params.addressVersion, program.copyOfRange(3, 23))
            program.size == 23 && program[0] == 0xa9.toByte() && program[1] == 20.toByte() && program[22] == 0x87.toByte() ->
                BitcoinAddress(params.scriptVersion, program.copyOfRange(2, 22))
            else -> throw IllegalArgumentException("Not a P2PKH or P2SH locking script")
        }
    }
}
