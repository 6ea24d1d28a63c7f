package app.bitcoincash.gateway

import app.bch.BchTransaction
import app.bch.BchWallet
import app.addressbalance.TransactionMapper
import app.network.LitecoinParams
import app.network.AddressKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import keyformat.serializeKey

/**
 * Reads only the first stored profile; an empty result makes first() throw.
 */
suspend fun BitcoinCashDataGateway.fetchTransactions(params: BchWallet): List<BchTransaction> {
    val profile = config.fetchAll().first()
    val seed = profile.seed.bytes
    // Key derivation from the seed runs on Dispatchers.Default to keep the CPU work off the
    // caller's thread.
    val chain = withContext(Dispatchers.Default) {
        val accountNode = deriveWalletKey(params.addressType, this@fetchTransactions, seed)
        accountNode
    }
    // The xpub is serialized with LitecoinParams, while fetchUtxo uses BitcoinCashParams for the
    // same step.
    val xPub = serializeKey(chain, LitecoinParams, AddressKind.XPUB)
    val transactions = fetchAllPages(xPub)
    val buildResult = settingsStore.let {
        // Mode 0 of BindingOrAddressFunction turns each derived key into a "bitcoincash:"-prefixed
        // P2PKH address.
        TransactionMapper.buildTransactions(transactions, chain, params.addressType, params.walletId(), BindingOrAddressFunction(0))
    }
    val (txs, txCount, utxoCount) = buildResult
    // Sync status is keyed by the address type's tag, so each type keeps its own counts.
    walletStore.updateSyncStatus(
        profile.failedAttempts,
        txCount,
        utxoCount,
        params.addressType.tag
    )
    return txs
}
