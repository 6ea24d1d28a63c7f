package evm

import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.database.dao.EvmERC20TokenDao
import app.database.dao.EvmInternalTransactionDao
import app.database.dao.EvmWalletDao
import app.evm.request.RpcBody
import app.fiat.FiatCurrency
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.model.BlockTransaction
import app.wallet.model.PendingTransaction
import app.wallet.model.SwapTransaction
import app.wallet.model.TokenBalance
import app.wallet.model.TransactionDetails
import app.wallet.model.WalletAddress
import app.wallet.model.WalletAsset
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import db.AssetInfo
import db.AssetPrice
import db.UserProfile
import java.math.BigInteger
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.web3j.utils.Numeric

// The stores' reads and writes under the names the first commit's evm.EvmDataGateway (and its tasks) call them. Its
// wallet ids are the wallets' EVM chain ids, as the stores key them.

internal suspend fun local.SeedStorage.getSeeds(): List<UserProfile> = getAllCredentials()

internal fun fiatgateway.FiatCurrencyGateway.getFiat(): FiatCurrency = getSelectedFiatCurrency()

internal fun fiatgateway.FiatCurrencyGateway.observeFiat(): Flow<FiatCurrency> = getSelectedFiatCurrencyFlow()

internal suspend fun CoinPriceDao.getPrices(assetId: String): List<AssetPrice> = loadCoinPrice(assetId)

internal fun CoinPriceDao.observePrices(): Flow<List<AssetPrice>> = observeCoinPriceList()

internal fun CoinPriceDao.observePricesOf(assetId: String): Flow<List<AssetPrice>> = observeCoinPricesByIds(arrayListOf(assetId))

/** The stored assets of [type] ("coin", "token") on the chain [chainId]; a token's must carry [contract] when one is given. */
internal suspend fun AssetDao.findAssets(type: String, chainId: Long, contract: String?): List<AssetInfo> =
    observeAll(null, type).first().filter { it.evmChainId == chainId && (contract == null || it.contract.equals(contract, ignoreCase = true)) }

internal suspend fun AssetDao.getAsset(assetId: String): AssetInfo? = observeByIds(listOf(assetId)).first().firstOrNull()

/** The stored assets of id [assetId] (any when null) on the chain [chainId] (any when null). */
internal fun AssetDao.observeAssets(assetId: String?, chainId: Long?): Flow<List<AssetInfo>> =
    observeAll(null, null).map { assets -> assets.filter { (assetId == null || it.id == assetId) && (chainId == null || it.evmChainId == chainId) } }

internal fun AssetDao.observeAssetsByType(type: String): Flow<List<AssetInfo>> = observeAll(null, type)

/** The first [limit] wallet rows of the chain [chainId]. */
internal fun EvmWalletDao.observeByWalletId(limit: Int, chainId: Long): Flow<List<WalletAddress>> = observeByChain(limit, chainId)

internal fun EvmERC20TokenDao.observeByContract(contract: String, chainId: Long): Flow<List<TokenBalance>> = observeTokens(contract, chainId)

internal fun EvmERC20TokenDao.observeTokens(): Flow<List<TokenBalance>> = observeTokens(null, null)

internal fun dao.Erc20TransferDao.observeAll(): Flow<List<TransactionDetails>> = observeTokenTransactions()

/** The hashes of the stored transfers of [type] on the chain [chainId] (the history hides them from the coin's). */
@Suppress("UNCHECKED_CAST")
internal fun dao.Erc20TransferDao.observeLatest(type: Int, chainId: Long?): Flow<List<String>> =
    observeTokenTransactionHashes(type, chainId) as Flow<List<String>>

internal fun dao.EvmTransactionDao.observeLatest(type: Int, chainId: Long?): Flow<List<PendingTransaction>> =
    observeTransactionsByType(type, chainId)

internal fun EvmInternalTransactionDao.observeByWallet(chainId: Long?): Flow<List<BlockTransaction>> = observeTransactions(chainId)

internal fun app.database.dao.DefiExchangeDao.observeExchanges(assetId: String, chainId: Long?): Flow<List<SwapTransaction>> =
    observeSwaps(assetId, chainId)

// A stored asset's and wallet row's fields under the names the gateway gives them (in the wallet's order: its coin's
// icons, its chain, the chain's family names and the chain's icons).
internal val AssetInfo.iconUrl: String? get() = lightIconUrl
internal val AssetInfo.explorerUrl: String? get() = darkIconUrl
internal val AssetInfo.chainId: Long? get() = evmChainId
internal val AssetInfo.network: String? get() = evmFamilyShortName
internal val AssetInfo.displayName: String? get() = evmFamilyFullName
internal val AssetInfo.lightColor: String? get() = evmChainIconLight
internal val AssetInfo.darkColor: String? get() = evmChainIconDark

// WalletAddress's names are scrambled (see app.mapping.ModelFactory.toRecordModel): status = sorting, createdAt = last
// sync time, alias = description, updatedAt = chain id.
internal val WalletAddress.symbol: String get() = shortName
internal val WalletAddress.sortOrder: Int get() = status
internal val WalletAddress.id: Long get() = createdAt
internal val WalletAddress.pendingBalance: BigInteger get() = balance
internal val WalletAddress.derivationPath: String get() = alias
internal val WalletAddress.chainId: Long get() = updatedAt

/** The wallet row of [wallet] under the stored credential, with the account's address. */
internal suspend fun EvmDataGateway.recordOf(wallet: EvmWallet): WalletAddress =
    app.mapping.ModelFactory.toRecordModel(wallet.copy(address = getAddress()), seedStorage.getIdCredential())

/** The token row of [token] under the stored credential (contract lowercased, keyed by [EvmErc20Token.serialize]). */
internal suspend fun EvmDataGateway.entryOf(token: EvmErc20Token): WalletAsset = WalletAsset(
    seedStorage.getIdCredential(), token.contractAddress.lowercase(Locale.ENGLISH), token.availableBalance, token.decimals, token.name,
    token.shortName, token.sorting, token.lastSyncTime, token.lightIconUrl, token.darkIconUrl, token.assetId,
    token.serialize(), token.chainId, token.parentWalletId,
)

/** A JSON-RPC call on the chain [chainId] through the backend's EVM proxy; its result. */
internal suspend fun EvmDataGateway.rpc(chainId: Long, method: String, params: String): JsonElement? {
    val body = RpcBody(1, method = method, params = JsonParser.parseString(params).asJsonArray)
    val result = JsonParser.parseString(proxyApi.sendRpcCall(chainId.toString(), body).string()).asJsonObject.get("result")
    return result?.takeUnless { it.isJsonNull }
}

/** A JSON-RPC call whose result is a hex quantity. */
internal suspend fun EvmDataGateway.rpcNumber(chainId: Long, method: String, params: String): BigInteger =
    Numeric.toBigInt(rpc(chainId, method, params)!!.asString)
