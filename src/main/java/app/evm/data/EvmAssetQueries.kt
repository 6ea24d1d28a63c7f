package app.evm.data

import app.asset4.Asset
import app.asset4.AssetCategory
import app.coinrate.AssetDao
import db.AssetInfo
import kotlinx.coroutines.flow.first
import storage.AppStorage
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap

/**
 * The stored EVM assets, under the names the first-commit gateway steps query them by: [updateBalance] (getEvmAssets) and
 * [insertAsset] (getEIP155ChainIds).
 */
class EvmAssetQueries(private val assetDao: AssetDao) {
    /** The stored assets of [categoryName] (an AssetCategory name) on the chain [chainId]; a token's must carry [contract]. */
    suspend fun updateBalance(categoryName: String, chainId: Long, contract: String): List<AssetInfo> {
        val category = AssetCategory.valueOf(categoryName)
        return assetDao.observeAll(null, category.value).first()
            .filter { it.evmChainId == chainId && (category == AssetCategory.WALLET || it.contract.equals(contract, ignoreCase = true)) }
    }

    /** The EIP-155 chain ids of the stored EVM coins. */
    suspend fun insertAsset(): List<Long> = assetDao.observeAll(null, "coin").first().mapNotNull { it.evmChainId }.distinct()
}

/** Stored asset rows as the app's assets (getEvmAssets). */
object EvmAssetMapper {
    fun asAsset(info: AssetInfo): Asset = AppStorage.toAsset(info)
}

/** The last block height read per EVM asset (FetchBlockHeightCoroutine reads it; syncWallet stores it). */
class BlockHeightCache {
    private val heights = ConcurrentHashMap<String, BigInteger>()

    fun lookup(assetId: String): BigInteger? = heights[assetId]

    /** The height under the name the first-commit fetchTransaction reads it (zero before the wallet's first sync). */
    fun getBalance(assetId: String): BigInteger = heights[assetId] ?: BigInteger.ZERO

    fun put(assetId: String, height: BigInteger) {
        heights[assetId] = height
    }

    fun remove(assetId: String) {
        heights.remove(assetId)
    }
}
