package app.evm.data

import app.api.evm.EvmProxyApi
import app.bitcoin.pricedWallets
import app.coin.CoinUtils
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.database.dao.EvmERC20TokenDao
import app.database.dao.EvmWalletDao
import app.database.dao.TokenTransactionDao
import app.fiat.FiatCurrencyGateway
import app.transaction.TransactionType
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet.model.WalletAddress
import app.wallet.model.WalletAsset
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The EVM gateway (Ethereum and the other EVM chains by chain id): wallet rows in evm_wallets, the
 * one account key of the stored seed on 44'/60'/0'/0/0, and the backend's EVM proxy ([proxyApi]:
 * JSON-RPC per chain through the rawRpcCall step). Sync reads the native balance; the send use cases
 * (evm/transfer) sign with [getPrivateKey] and [getNonce] and broadcast through [sendTransaction]. ERC-20 tokens live in evm_erc20_tokens
 * ([tokenDao]), each under its chain's wallet; their sync reads balanceOf from the token contract and
 * the token's transfers of the account (proxy token-txlist) into evm_token_transactions.
 */
class EvmDataGateway(
    val proxyApi: EvmProxyApi,
    val walletDao: EvmWalletDao,
    val credentialDao: CoinUsdRateDaoContract,
    val coinPriceDao: CoinPriceDao,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val tokenDao: EvmERC20TokenDao,
    val tokenTransactionDao: TokenTransactionDao,
) {
    private suspend fun credentials(): Credentials {
        val seed = credentialDao.getAllCredentials().first().seed.bytes
        val key = withContext(Dispatchers.Default) { Chain.fromSeed(seed, DERIVATION_PATH).key }
        return Credentials.create(ECKeyPair.create(BigInteger(1, key.privateKey)))
    }

    /** The account's "0x..." address (the same on every EVM chain). */
    suspend fun getAddress(): String = Keys.toChecksumAddress(credentials().address)

    /** Stores the wallet row of [wallet] with the account's address. */
    suspend fun addWallet(wallet: EvmWallet) {
        val row = WalletAddress(
            credentialDao.getIdCredential(), getAddress(), wallet.availableBalance, wallet.decimals, wallet.blockHeight,
            wallet.name, wallet.shortName, "", wallet.sorting, wallet.lastSyncTime, wallet.id, wallet.assetId, wallet.chainId
        )
        withContext(Dispatchers.IO) { walletDao.insertWallet(row) }
    }

    /** The wallets, each priced with its coin's rate in the selected fiat currency. */
    fun observeWallets(): Flow<List<EvmWallet>> =
        pricedWallets(walletDao.observeWallets(), coinPriceDao, fiatCurrencyGateway, { it.shortName }) { it, quote ->
            EvmWallet(
                name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(), fiatSymbol = quote.fiat.symbol(),
                fiatPrice = quote.fiatPrice, growth = quote.growth, decimals = it.decimals, sorting = it.status,
                lastSyncTime = it.createdAt, assetId = it.assetId, blockHeight = it.blockHeight, availableBalance = it.balance,
                address = it.address, lightIconUrl = "", darkIconUrl = "", chainId = it.updatedAt,
            )
        }

    /** A JSON-RPC call on [chainId]; the result as a number (hex quantity). */
    private suspend fun rpcNumber(chainId: Long, method: String, params: String): BigInteger =
        CoinUtils.hexToBigInteger(rawRpcCall(params, chainId, method, this, 1).trim('"'))

    /** Sync: the wallet's native balance on its chain into its row, with the sync time. */
    suspend fun syncWallet(wallet: EvmWallet) {
        val balance = rpcNumber(wallet.chainId, "eth_getBalance", "[\"${getAddress()}\", \"latest\"]")
        val row = walletDao.observeWallets().first().first { it.walletId == wallet.id }
        withContext(Dispatchers.IO) {
            walletDao.updateWallet(row.copy(balance = balance, createdAt = System.currentTimeMillis()))
        }
    }

    /** The account's private key, hex without "0x" (the send steps make their credentials from it). */
    suspend fun getPrivateKey(): String = credentials().ecKeyPair.privateKey.toString(16)

    /** The next nonce of [address] on [chainId] (pending transactions counted). */
    suspend fun getNonce(chainId: Long, address: String): BigInteger =
        rpcNumber(chainId, "eth_getTransactionCount", "[\"$address\", \"pending\"]")

    /** Broadcasts a signed transaction ("0x..." hex) on [chainId]; returns its hash. */
    suspend fun sendTransaction(signedTransaction: String, chainId: Long): String =
        rawRpcCall("[\"$signedTransaction\"]", chainId, "eth_sendRawTransaction", this, 1).trim('"')

    /** Stores the token row of [token] (with its wallets row) under its chain's wallet ([EvmErc20Token.parentWalletId]). */
    suspend fun addToken(token: EvmErc20Token) {
        val row = WalletAsset(
            credentialDao.getIdCredential(), token.contractAddress, token.availableBalance, token.decimals, token.name,
            token.shortName, token.sorting, token.lastSyncTime, token.lightIconUrl, token.darkIconUrl, token.assetId,
            token.serialize(), token.chainId, token.parentWalletId
        )
        withContext(Dispatchers.IO) { tokenDao.upsertTokens(listOf(row)) }
    }

    /** The ERC-20 tokens of every chain, each priced with its own rate in the selected fiat currency. */
    fun observeTokens(): Flow<List<EvmErc20Token>> =
        pricedWallets(tokenDao.observeTokens(null, null), coinPriceDao, fiatCurrencyGateway, { it.shortName }) { it, quote ->
            // The DAO's row names are scrambled: precision = sorting, createdAt = last sync time, updatedAt = chain id.
            EvmErc20Token(
                contractAddress = it.contract, name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(),
                fiatSymbol = quote.fiat.symbol(), availableBalance = it.balance, assetId = it.tokenAssetId,
                fiatPrice = quote.fiatPrice, growth = quote.growth, decimals = it.decimals, sorting = it.precision,
                lastSyncTime = it.createdAt, lightIconUrl = it.lightIconUrl.orEmpty(), darkIconUrl = it.darkIconUrl.orEmpty(),
                chainId = it.updatedAt, familyShortName = it.familyShortName, familyFullName = it.familyFullName,
                parentWalletId = it.parentWalletId,
            )
        }

    /** Token sync: the account's balanceOf on the token's contract into its row. */
    suspend fun syncToken(token: EvmErc20Token) {
        val owner = Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(getAddress()), 64)
        val call = "[{\"to\": \"${token.contractAddress}\", \"data\": \"0x$BALANCE_OF$owner\"}, \"latest\"]"
        val balance = rpcNumber(token.chainId, "eth_call", call)
        val credentialId = credentialDao.getIdCredential()
        withContext(Dispatchers.IO) { tokenDao.updateBalance(credentialId, token.contractAddress, balance, token.chainId) }
    }

    /** The account's transfers of [token] (proxy token-txlist), as the sync stores them. */
    suspend fun loadTransactions(token: EvmErc20Token): List<Erc20TokenTransaction> = fetchTokenTransactions(this, token)

    /** Stores token transfers (evm_token_transactions) under [chainId]. */
    suspend fun saveTransactions(transactions: List<Erc20TokenTransaction>, chainId: Long) = saveTokenTransactions(transactions, chainId)

    /** Records [time] as the token's last sync time. */
    suspend fun updateSyncTime(token: EvmErc20Token, time: Long) {
        tokenDao.getTokenBalance(credentialDao.getIdCredential(), token.contractAddress, time, token.chainId)
    }

    /** The stored transfers of [token], newest first. */
    fun observeTokenTransactions(token: EvmErc20Token): Flow<List<Erc20TokenTransaction>> =
        tokenTransactionDao.observeTokenTransactions().map { rows ->
            // Row names are scrambled (see saveTokenTransactions): index = decimals, coinName = symbol, status = type,
            // createdAt = chain id.
            rows.filter { it.createdAt == token.chainId && it.contractAddress.equals(token.contractAddress, ignoreCase = true) }
                .map {
                    Erc20TokenTransaction(
                        it.transactionHash, it.contractAddress, it.value, it.index, it.coinName, token.fiatName, BigDecimal.ZERO,
                        it.timestamp, it.addressFrom, it.addressTo, it.fee, it.rawTx, BigDecimal.ZERO, it.confirmations,
                        token.fiatSymbol, TransactionType.fromCode(it.status), it.lightIconUrl, it.darkIconUrl, it.walletId,
                        token.familyFullName, it.assetId, it.createdAt, token.familyShortName,
                    )
                }
        }

    /** The chain's latest block number. */
    suspend fun getBlockNumber(chainId: Long): BigInteger = rpcNumber(chainId, "eth_blockNumber", "[]")

    companion object {
        /** BIP 44 account of Ethereum (coin type 60), used on every EVM chain. */
        const val DERIVATION_PATH = "44'/60'/0'/0/0"

        /** Selector of ERC-20 balanceOf(address). */
        const val BALANCE_OF = "70a08231"
    }
}
