package address

import app.cardano.ShelleyTransaction

/** The bytes (header and credentials) of a Cardano address given without its "addr1" prefix; its checksum is checked. */
object AddressParser {
    fun parse(data: String): ByteArray = ShelleyTransaction.addressBytes("addr1$data")
}
