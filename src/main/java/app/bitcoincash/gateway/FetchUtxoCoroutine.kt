/*
 * Derives the account node from the first credential's seed on Dispatchers.Default, serializes its
 * xpub and fetches that xpub's unspent outputs. It then maps them into TxInput entries.
 */
package app.bitcoincash.gateway

import address.AddressType
import app.network.LitecoinParams
import app.network.BitcoinCashParams
import app.addressbalance.AddressBalanceMapper
import app.network.AddressKind
import encoding.TxSerializer
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BitcoinCashDataGateway.fetchUtxo(): List<address.TxInput> {
    val profile = credentialDao.getAllCredentials().first()
    val seed = profile.seed.bytes
    val chain = withContext(Dispatchers.Default) {
        Chain.fromSeed(seed, BitcoinCashDataGateway.DERIVATION_PATH)
    }
    val xPub = TxSerializer.serialize(chain, BitcoinCashParams.INSTANCE, AddressKind.XPUB)
    val utxos = api.fetchUtxos(xPub)
    // For each output, the lambda derives the child key at the branch and index the mapper gives
    // it, then turns that key into an address with addressOf.
    return run {
        // Entries are built with BitcoinCashParams, the same params the xpub above was serialized
        // with.
        AddressBalanceMapper.buildEntries(utxos, chain, BitcoinCashParams.INSTANCE, AddressType.P2PKH) { type, branch, index -> addressOf(type, Chain.childAt(branch, index)) }
    }
}
