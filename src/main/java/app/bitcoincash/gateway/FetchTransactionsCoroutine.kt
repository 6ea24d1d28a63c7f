/*
 * Derives the account node from the first stored credential's seed, serializes its xpub and
 * fetches every page of transaction history for it. It maps that history into DTOs and records the
 * transaction and UTXO counts as sync status before it returns. Key derivation runs on
 * Dispatchers.Default.
 */
package app.bitcoincash.gateway

import app.transaction.TransactionDto
import hdwallet.Chain
import app.bch.BchWallet
import app.addressbalance.TransactionMapper
import app.network.BitcoinCashParams
import app.network.AddressKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import encoding.TxSerializer

suspend fun BitcoinCashDataGateway.fetchTransactions(params: BchWallet): List<TransactionDto> {
    val profile = credentialDao.getAllCredentials().first()
    val seed = profile.seed.bytes
    val chain = withContext(Dispatchers.Default) {
        val accountNode = Chain.fromSeed(seed, BitcoinCashDataGateway.DERIVATION_PATH)
        accountNode
    }
    // The xpub is serialized with BitcoinCashParams, as fetchUtxo does for the
    // same step.
    val xPub = TxSerializer.serialize(chain, BitcoinCashParams.INSTANCE, AddressKind.XPUB)
    val transactions = fetchAllPages(xPub)
    val buildResult = run {
        // addressOf turns each derived key into a "bitcoincash:"-prefixed P2PKH address.
        TransactionMapper.buildTransactions(transactions, chain, params.addressType, params.id, ::addressOf)
    }
    // The mapper returns the DTO list, then the transaction count, then the UTXO count, in that
    // order.
    val (txs, txCount, utxoCount) = buildResult
    // The status is stored under the wallet's address type value, and if this call fails the
    // fetched transactions are lost.
    updateSyncStatus(
        credentialDao.getIdCredential(),
        txCount,
        utxoCount,
        params.addressType.value
    )
    return txs
}
