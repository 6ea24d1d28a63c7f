package app.di2

import app.ada.StakePool
import app.cardano.CardanoWalletClient
import app.cardano.CredentialUpdate
import app.model.CardanoStakePool
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** The stored stake pools as CardanoWalletClient lists them (kind 2): each pool's id with its metadata. */
class StakePoolsMapper(private val client: CardanoWalletClient, private val kind: Int) : Function<List<CardanoStakePool>, List<StakePool>> {
    override fun apply(pools: List<CardanoStakePool>): List<StakePool> = pools.map {
        StakePool(null, StakePool.Metadata(null, it.url, it.metadataHash, it.ticker, it.poolName, it.description, it.website), it.poolId)
    }
}

/** Stores the ADA transactions again (their rows replaced by hash) (CardanoWalletClient's updateTransactions). */
class TransactionsUpdater(client: CardanoWalletClient, private val transactions: List<Any>) : CredentialUpdate(client) {
    @Suppress("UNCHECKED_CAST")
    override fun write(credentialId: Int): Completable = client.addressSource.insertAll(ArrayList(transactions as List<app.model.AdaTransaction>))
}
