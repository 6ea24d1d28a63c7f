package doge.gateway

import address.AddressType
import wallet.doge.ChainOptions
import encoding.TxSerializer
import blockexplorer.HdKeyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.AddressKind
import app.network.LitecoinParams

suspend fun DogeGateway.fetchUtxo(walletInfo: ChainOptions): List<Any> {
    // Only the first stored key is used; an empty store throws.
    val wallet = credentialDao.getAll().first()
    val seed = wallet.seed.bytes

    // Account key derived from the stored seed
    val source = withContext(Dispatchers.Default) {
        // The same account path as transaction fetching, so UTXOs and history cover the same
        // addresses.
        HdKeyFactory(seed).derivePath("44'/3'/0'")
    }

    val litecoin = LitecoinParams
    val handler = AddressKind.XPUB
    val network = TxSerializer.serialize(source, litecoin, handler)

    val utxos = api.utxos(network)

    return utxoMapper.buildEntries(utxos, source, litecoin, AddressType.P2PKH, StringUtils())
}
