package wallet.address

import app.network.NetworkParams
import tx.BitcoinTxOutputSerializer
import tx.ScriptType

/** A Bitcoin-format address of [params]'s network: its kind and the locking script that pays to it. */
class Address(val params: NetworkParams, val type: ScriptType, val script: ByteArray) {
    companion object {
        /** [address] read on [params]'s network (Base58 P2PKH / P2SH or bech32 P2WPKH); another network's address throws. */
        @JvmStatic
        fun fromString(params: NetworkParams, address: String): Address =
            Address(params, ScriptType.fromAddress(params, address), BitcoinTxOutputSerializer(0).scriptFor(address, params))
    }
}
