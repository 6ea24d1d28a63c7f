package tx

import app.cashaddr.CashAddressCodec
import app.ltc.address.Bech32Address
import app.network.NetworkParams
import bits.AddressCodec
import java.io.ByteArrayOutputStream

/**
 * Outputs of a Bitcoin-format transaction: the locking script an address needs (P2PKH, P2SH or
 * native segwit v0; Base58, bech32 or Bitcoin Cash's "bitcoincash:" form) and the serialized
 * output (8-byte amount, script length, script).
 */
class BitcoinTxOutputSerializer(val kind: Int) {
    private val varInt = BitcoinVarIntSerializer(0)

    fun scriptFor(address: String, params: NetworkParams): ByteArray {
        val hrp = params.getNetworkName()
        if (hrp != null && address.lowercase().startsWith(hrp + "1")) {
            val program = Bech32Address.Parser.parse(params, address.lowercase()).getProgram()
            return byteArrayOf(0, program.size.toByte()) + program
        }
        if (address.startsWith(CashAddressCodec.PREFIX + ":")) {
            val decoded = CashAddressCodec.decodeVersioned(address)
            return scriptFor(decoded[0].toInt(), decoded.copyOfRange(1, decoded.size))
        }
        val decoded = AddressCodec.decodeChecked(address)
        require(decoded.size == 21) { "Not a base58 address: $address" }
        val version = decoded[0].toInt() and 0xff
        val hash = decoded.copyOfRange(1, 21)
        return when (version) {
            params.getPubKeyVersion() and 0xff -> scriptFor(CashAddressCodec.P2PKH, hash)
            params.getAddressVersion() and 0xff -> scriptFor(CashAddressCodec.P2SH, hash)
            else -> throw IllegalArgumentException("Address $address is not of this network")
        }
    }

    /** The P2PKH or P2SH script of [hash] ([type] as in a cash address's version byte). */
    private fun scriptFor(type: Int, hash: ByteArray): ByteArray = when (type) {
        CashAddressCodec.P2PKH -> byteArrayOf(0x76, 0xa9.toByte(), 20) + hash + byteArrayOf(0x88.toByte(), 0xac.toByte())
        CashAddressCodec.P2SH -> byteArrayOf(0xa9.toByte(), 20) + hash + byteArrayOf(0x87.toByte())
        else -> throw IllegalArgumentException("Unsupported address type $type")
    }

    fun serialize(amount: Long, script: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(BitcoinVarIntSerializer.littleEndian(amount, 8))
        out.write(varInt.serialize(script.size.toLong()))
        out.write(script)
        return out.toByteArray()
    }
}
