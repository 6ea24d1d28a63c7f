/*
 * Rebuilds the wallet's transaction history from its extended public key and stores the highest
 * used address indices. The HD chain is derived off the main thread from the first stored
 * credential's seed, then serialized and passed to a paged fetch. The wallet row is updated before
 * the mapped list is returned.
 */
package app.litecoin.data

import app.bitcoin.LtcWallet
import app.addressbalance.TransactionMapper
import app.network.LitecoinParams
import app.network.AddressKind
import app.transaction.TransactionDto as Tx
import encoding.TxSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch transactions and persist wallet metadata.
 *
 * @param wallet Wallet holding address type
 * @return Mapped transactions
 */
suspend fun LtcDataGateway.fetchTransactions(wallet: LtcWallet): List<Tx> {
    val addrType = wallet.addressType
    val user = credentialDao.getAllCredentials().first()
    val chain = withContext(Dispatchers.Default) {
        deriveChain(user.seed.bytes, addrType)
    }
    val params = LitecoinParams.INSTANCE
    // Only the first two address-type ordinals are handled: 0 serializes as XPUB and 1 as ZPUB.
    // Any other ordinal throws before any network call.
    val kind = if (addrType.ordinal == 0) {
        AddressKind.XPUB
    } else if (addrType.ordinal == 1) {
        AddressKind.ZPUB
    } else {
        throw NoWhenBranchMatchedException()
    }
    val xpub = TxSerializer.serialize(chain, params, kind)
    val allTxs = fetchAllPages(xpub)
    // The result is a triple of the mapped list, the external index and the change index, which
    // are written below.
    val res = TransactionMapper.buildTransactions(allTxs, chain, addrType, wallet.id, ::addressOf)
    val txData = res.first
    val externalIndex = res.second
    val changeIndex = res.third
    val externalWalletId = credentialDao.getIdCredential()
    val addrValue = addrType.value
    walletDao.updateStatus(externalWalletId, externalIndex, changeIndex, addrValue)
    return txData
}
