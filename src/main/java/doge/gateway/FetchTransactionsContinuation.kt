package doge.gateway

import address.AddressType
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions
import encoding.TxSerializer
import blockexplorer.HdKeyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.AddressKind
import app.network.LitecoinParams
import wallet.WalletKey

suspend fun DogeGateway.fetchTransactions(walletInfo: ChainOptions): List<AddressHistory.TxData> {
    // Only the first stored key is used; an empty store throws.
    val secret: WalletKey = credentialDao.getAll().first()

    // Account key derived from the stored seed
    val source = withContext(Dispatchers.Default) {
        // Derivation runs off the calling thread because hashing down the hardened path is CPU
        // work.
        HdKeyFactory(secret.seed.bytes).derivePath("44'/3'/0'")
    }

    val coins = LitecoinParams
    val xpubKey = AddressKind.XPUB
    val network = TxSerializer.serialize(source, coins, xpubKey)

    val entries = fetchAllTransactionPages(network)

    val mapper = transactionsMapper
    val type = AddressType.fromValue("P2PKH")
    val walletId = walletInfo.walletId

    // The result holds the transactions plus the highest used index on each chain, which are saved
    // below.
    val result = mapper.buildTransactions(entries, source, type, walletId, WalletKeyEncoder())

    val transactions = result.first as List<AddressHistory.TxData>
    val maxIn = result.second
    val maxOut = result.third

    // The failedAttempts value is passed on as the version for saving addresses.
    val version = secret.failedAttempts

    dogeWalletDao.saveAddresses(version, maxIn, maxOut, "P2PKH")

    return transactions
}
