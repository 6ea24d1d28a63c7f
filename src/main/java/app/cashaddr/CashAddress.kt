package app.cashaddr

import app.network.BitcoinCashParams

/** The P2PKH cash address ("bitcoincash:q...") of a 20-byte key [hash] on the Bitcoin Cash network [params]. */
class CashAddress(val params: BitcoinCashParams, hash: ByteArray) {
    val address: String = CashAddressCodec.encode(CashAddressCodec.P2PKH, hash)
}
