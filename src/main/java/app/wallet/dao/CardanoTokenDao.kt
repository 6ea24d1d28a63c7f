package app.wallet.dao

import app.coinrate.BaseDao
import app.model.CardanoToken
import db.AssetWalletKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The Cardano native tokens DAO (cardano_tokens, with their rows in wallets). Kotlin form of
 * CardanoTokenDao.java, whose continuation-taking read is this suspend function, so that Kotlin
 * callers can call it.
 */
abstract class CardanoTokenDao : BaseDao() {
    abstract fun observeToken(str: String): Flowable<List<CardanoToken>>

    abstract fun removeToken(i: Int, str: String, str2: String): Completable

    abstract fun deleteCardanoTokens(i: Int, str: String): Completable

    abstract fun insertToken(token: CardanoToken)

    abstract fun insertTokens(tokens: List<CardanoToken>)

    abstract suspend fun getTokenSuspend(): List<CardanoToken>

    abstract fun getAllTokens(): Flowable<List<CardanoToken>>

    /** Writes the tokens' rows of the wallets table first, so each token's row is there when it is inserted. */
    open fun upsertTokens(tokens: List<CardanoToken>) {
        insertRows(ArrayList(tokens.map { AssetWalletKey(it.index, it.assetId, it.walletId) }))
        insertTokens(tokens)
    }

    /** Removes the old entry, then inserts the new one (two steps; the implementation runs them in one transaction). */
    open fun updateToken(token: CardanoToken) {
        removeEntry(token.walletId, token.assetId)
        insertToken(token)
    }
}
