package market

import app.token.TokenInfo
import kotlinx.coroutines.flow.Flow

/**
 * The market DAO (table market). Kotlin form of MarketDao.java, whose continuation-taking read is
 * this suspend function, so that Kotlin callers can call it.
 */
abstract class MarketDao {
    abstract fun deleteAll()

    abstract suspend fun findMarketByAssetId(searchQuery: String): List<TokenInfo>

    abstract fun getAllMarkets(): Flow<List<TokenInfo>>

    abstract fun insertAll(tokens: ArrayList<TokenInfo>)

    open fun replaceAll(tokens: ArrayList<TokenInfo>) {
        deleteAll()
        insertAll(tokens)
    }

    abstract fun searchMarkets(searchQuery: String): Flow<List<TokenInfo>>
}
