/*
 * Loads the wallet's transaction history. The account key is derived from the first stored
 * credential's seed on the Default dispatcher and serialized to an extended public key string.
 * That string is used to fetch every transaction page, and the mapper turns the pages into DTOs.
 * The mapper also returns two index values, which are saved to the wallet row before the list is
 * returned.
 */
package doge.gateway

import address.AddressType
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions
import encoding.TxSerializer
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.AddressKind
import app.network.LitecoinParams
import db.UserProfile

suspend fun DogeGateway.fetchTransactions(walletInfo: ChainOptions): List<app.transaction.TransactionDto> {
    val secret: UserProfile = credentialDao.getAllCredentials().first()

    // Account key derived from the stored seed
    val source = withContext(Dispatchers.Default) {
        Chain.fromSeed(secret.seed.bytes, "44'/3'/0'")
    }

    val coins = LitecoinParams.INSTANCE
    val xpubKey = AddressKind.XPUB
    val network = TxSerializer.serialize(source, coins, xpubKey)

    val entries = fetchAllTransactionPages(network)

    val mapper = transactionsMapper
    val type = AddressType.P2PKH
    val walletId = walletInfo.id

    // The result is a triple holding the transactions, then maxIn, then maxOut.
    val result = mapper.buildTransactions(entries, source, type, walletId, WalletKeyEncoder())

    val transactions = result.first
    val maxIn = result.second
    val maxOut = result.third

    // The used receive/change address counts go to the wallet row (the statement sets out_index, then in_index).
    val version = credentialDao.getIdCredential()

    dogeWalletDao.updateWalletIndexes(version, maxOut, maxIn, "P2PKH")

    return transactions
}
