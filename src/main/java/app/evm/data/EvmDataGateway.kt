package app.evm.data

import app.api.evm.EvmProxyApi
import app.bitcoin.pricedWallets
import app.coin.CoinUtils
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.database.dao.EvmWalletDao
import app.fiat.FiatCurrencyGateway
import app.transaction3.EvmWallet
import app.wallet.model.WalletAddress
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The EVM gateway (Ethereum and the other EVM chains by chain id): wallet rows in evm_wallets, the
 * one account key of the stored seed on 44'/60'/0'/0/0, and the backend's EVM proxy ([proxyApi]:
 * JSON-RPC per chain through the rawRpcCall step). Sync reads the native balance; send signs a
 * legacy (EIP-155) value transfer for the wallet's chain.
 */
class EvmDataGateway(
    val proxyApi: EvmProxyApi,
    val walletDao: EvmWalletDao,
    val credentialDao: CoinUsdRateDaoContract,
    val coinPriceDao: CoinPriceDao,
    val fiatCurrencyGateway: FiatCurrencyGateway,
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

    /**
     * Send: [amount] of the wallet's coin to [recipient] at the chain's gas price, nonce from the
     * node, signed for the wallet's chain; returns the transaction hash.
     */
    suspend fun sendTransaction(amount: BigDecimal, recipient: String, wallet: EvmWallet): String {
        val credentials = credentials()
        val nonce = rpcNumber(wallet.chainId, "eth_getTransactionCount", "[\"${credentials.address}\", \"pending\"]")
        val gasPrice = rpcNumber(wallet.chainId, "eth_gasPrice", "[]")
        val value = amount.scaleByPowerOfTen(wallet.decimals).toBigIntegerExact()
        val transaction = RawTransaction.createEtherTransaction(nonce, gasPrice, TRANSFER_GAS_LIMIT, recipient, value)
        val raw = Numeric.toHexString(TransactionEncoder.signMessage(transaction, wallet.chainId, credentials))
        return rawRpcCall("[\"$raw\"]", wallet.chainId, "eth_sendRawTransaction", this, 1).trim('"')
    }

    companion object {
        /** BIP 44 account of Ethereum (coin type 60), used on every EVM chain. */
        const val DERIVATION_PATH = "44'/60'/0'/0/0"

        /** Gas of a plain value transfer. */
        val TRANSFER_GAS_LIMIT: BigInteger = BigInteger.valueOf(21_000)
    }
}
