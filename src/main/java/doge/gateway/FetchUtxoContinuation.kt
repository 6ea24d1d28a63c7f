/*
 * Loads the wallet's spendable outputs. The account key is derived from the first stored
 * credential's seed on the Default dispatcher, serialized as an extended public key and sent to
 * the API, and the returned outputs are mapped to inputs.
 */
package doge.gateway

import address.AddressType
import wallet.doge.ChainOptions
import encoding.TxSerializer
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.AddressKind
import app.network.LitecoinParams

suspend fun DogeGateway.fetchUtxo(walletInfo: ChainOptions): List<address.TxInput> {
    val wallet = credentialDao.getAllCredentials().first()
    val seed = wallet.seed.bytes

    // Account key derived from the stored seed
    val source = withContext(Dispatchers.Default) {
        Chain.fromSeed(seed, "44'/3'/0'")
    }

    val litecoin = LitecoinParams.INSTANCE
    val handler = AddressKind.XPUB
    val network = TxSerializer.serialize(source, litecoin, handler)

    val utxos = api.getUtxos(network)

    // The mapper passes a type, chain and index; the lambda derives that child key and encodes it
    // as an address.
    return utxoMapper.buildEntries(utxos, source, litecoin, AddressType.P2PKH) { type, chain, index -> WalletKeyEncoder()(type, Chain.childAt(chain, index)) }
}
