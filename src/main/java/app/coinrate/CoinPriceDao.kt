package app.coinrate

import db.AssetPrice
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Access to stored asset prices (coin_usd_rates). Kotlin form of CoinPriceDao.java, whose
 * continuation-taking methods are these suspend functions, so that Kotlin callers can call them.
 */
interface CoinPriceDao {
    suspend fun deleteCoinPrice(str: String): List<AssetPrice>

    suspend fun insertCoinPrices(arrayList: ArrayList<AssetPrice>)

    suspend fun insertCoinPrice(coin: AssetPrice)

    fun observeAllCoinPrices(): Flowable<List<AssetPrice>>

    fun observeCoinPrice(str: String): Flowable<List<AssetPrice>>

    fun observeCoinPriceById(str: String): Flowable<List<AssetPrice>>

    fun observeCoinPriceList(): Flow<List<AssetPrice>>

    fun observeCoinPricesByName(str: String): Flow<List<AssetPrice>>

    fun observeCoinPricesByIds(arrayList: ArrayList<String>): Flow<List<AssetPrice>>

    suspend fun loadByQuery(): List<AssetPrice>

    suspend fun loadCoinPrice(str: String): List<AssetPrice>
}
