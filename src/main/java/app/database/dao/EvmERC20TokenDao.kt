package app.database.dao

import app.coinrate.BaseDao
import app.wallet.model.TokenBalance
import app.wallet.model.WalletAsset
import db.AssetWalletKey
import io.reactivex.rxjava3.core.Flowable
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow

/**
 * The ERC-20 tokens DAO (evm_erc20_tokens, with each token's row in wallets); Room implements it as
 * [WalletDao2]. The rows of the shared wallets table go through the [BaseDao] members, which here
 * hand on to this DAO's own names for them (observeByIds, deleting by asset ids, is implemented as it is).
 */
abstract class EvmERC20TokenDao : BaseDao() {
    abstract fun observeWallets(): Flowable<List<AssetWalletKey>>

    abstract fun observeAssetIds(): Flowable<List<String>>

    abstract fun insertWallet(credentialId: Int, walletId: String, assetId: String)

    abstract suspend fun getWalletsByCredential(id: String)

    abstract fun updateAssetId(walletId: String, assetId: String)

    abstract fun insertTokens(tokens: ArrayList<WalletAsset>)

    abstract fun observeTokens(contractAddress: String?, chainId: Long?): Flow<List<TokenBalance>>

    abstract fun updateBalance(decimals: Int, contractAddress: String, balance: BigInteger, chainId: Long)

    abstract fun updateToken(token: WalletAsset)

    /** Sets a token's sorting (one transaction). */
    abstract suspend fun getTokenAsset(credentialId: Int, sorting: Int, contractAddress: String, chainId: Long)

    /** Sets a token's last sync time (one transaction). */
    abstract suspend fun getTokenBalance(credentialId: Int, contractAddress: String, lastSyncTime: Long, chainId: Long)

    override fun observeAll(): Flowable<*> = observeWallets()

    override fun observeSummaries(): Flowable<*> = observeAssetIds()

    override fun insertRow(index: Int, walletId: String, accountId: String) = insertWallet(index, walletId, accountId)

    override fun removeEntry(id: String, p_id: String) = updateAssetId(id, p_id)

    override suspend fun findByKey(key: String) = getWalletsByCredential(key)

    /** Writes each row of the wallets table, in the order of the list. */
    open fun insertWallets(wallets: ArrayList<AssetWalletKey>) {
        for (wallet in wallets) {
            insertWallet(wallet.index, wallet.walletId, wallet.assetId)
        }
    }

    /** Writes the tokens' rows of the wallets table first (token_wallet_id, credential, asset), then the tokens. */
    open fun upsertTokens(tokens: List<WalletAsset>) {
        insertWallets(ArrayList(tokens.map { AssetWalletKey(it.id, it.assetId, it.iconKey.orEmpty()) }))
        insertTokens(ArrayList(tokens))
    }

    /** Points the token's wallets row at its asset, then rewrites the token row. */
    open fun upsertToken(token: WalletAsset) {
        updateAssetId(token.iconKey.orEmpty(), token.assetId)
        updateToken(token)
    }

    /** Stores each (contract, balance) of the credential's tokens on the chain (app.evm.data.updateBalances). */
    open fun updateTokenBalances(credentialId: Int, balances: List<Pair<String, BigInteger>>, chainId: Long) {
        for ((contract, balance) in balances) {
            updateBalance(credentialId, contract, balance, chainId)
        }
    }

    /** Stores the balance of each of the credential's tokens on the chain. */
    open fun replaceWallets(credentialId: Int, tokens: ArrayList<WalletAsset>, chainId: Long) {
        for (token in tokens) {
            updateBalance(credentialId, token.key.orEmpty(), token.balance, chainId)
        }
    }
}
