package app.bitcoincash.gateway

import address.AddressType
import app.network.LitecoinParams
import app.network.BitcoinCashParams
import app.addressbalance.AddressBalanceMapper
import app.network.AddressKind
import keyformat.serializeKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Always derives the P2PKH account, whatever type a wallet is stored with.
 */
suspend fun BitcoinCashDataGateway.fetchUtxo(): List<Any?> {
    val profile = config.fetchAll().first()
    val seed = profile.seed.bytes
    val chain = withContext(Dispatchers.Default) {
        deriveWalletKey(AddressType.P2PKH, this@fetchUtxo, seed)
    }
    val xPub = serializeKey(chain, BitcoinCashParams, AddressKind.XPUB)
    val utxos = api.fetchUtxos(xPub)
    return preferences.let {
        // Entries are built with LitecoinParams even though the xpub above was serialized with
        // BitcoinCashParams.
        AddressBalanceMapper.buildEntries(utxos, chain, LitecoinParams, AddressType.P2PKH, ScriptType())
    }
}
