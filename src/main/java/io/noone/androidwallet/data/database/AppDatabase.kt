package io.noone.androidwallet.data.database

import androidx.room.RoomDatabase
import app.asset3.DetectedAssetDao
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.CoinUsdRateFlowProvider
import app.coinrate.CryptoOperationPresetDao
import app.coinrate.CurrencyDaoBase
import app.coinrate.FiatCurrencyDao
import app.coinrate.PinFragment
import app.data.buy.BuyTransactionDao
import app.database.dao.EvmDataGateway
import app.database.dao.EvmInternalTransactionDao
import app.ripple.BaseTransactionDao
import app.wallet.dao.AdaTransactionDao
import app.wallet.dao.WalletDao2
import dao.DogeTransactionDao
import dao.DogeWalletDao
import market.MarketDao
import renlelix.dao.TransactionStore
import wallet.assets.TonTokenDao
import app.wallet3.CipherService
import contacts.ContactDao

/**
 * The app's Room database ("graphite_db"). Room builds the generated [AppDatabase_Impl], which
 * creates the schema, runs the migrations and hands out the DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val adaTransactionDao: AdaTransactionDao
    abstract val assetAppearanceDao: CoinUsdRateFlowProvider
    abstract val assetDao: AssetDao
    abstract val buyTransactionDao: BuyTransactionDao
    abstract val cardanoTokenTransactionDao: WalletDao2
    abstract val centralizedExchangeDao: PinFragment
    abstract val coinUsdRateDao: CoinPriceDao
    abstract val credentialDao: CoinUsdRateDaoContract
    abstract val cryptoOperationPresetDao: CryptoOperationPresetDao
    abstract val defiExchangeTransactionDao: EvmDataGateway
    abstract val detectedAssetBalanceDao: DetectedAssetDao
    abstract val dogeTransactionDao: DogeTransactionDao
    abstract val dogeWalletDao: DogeWalletDao
    abstract val evmInternalTransactionDao: EvmInternalTransactionDao
    abstract val fiatCurrencyDao: CurrencyDaoBase
    abstract val limitDao: FiatCurrencyDao
    abstract val marketDao: MarketDao
    abstract val rippleTransactionDao: BaseTransactionDao
    abstract val tonTokenDao: TonTokenDao
    abstract val xdcTransactionDao: TransactionStore
    abstract val adaWalletDao: app.wallet.dao.AdaWalletDao
    abstract val stakePoolDao: app.wallet.dao.StakePoolSource
    abstract val bchTransactionDao: bitcoincash.dao.TransactionDao
    abstract val bchWalletDao: bitcoincash.dao.WalletDao
    abstract val bitcoinTransactionDao: app.bitcoin.room.TransactionDao
    abstract val btcWalletDao: app.bitcoin.room.WalletDao
    abstract val cardanoNftDao: app.wallet.dao.NftDao
    abstract val cardanoTokenDao: app.wallet.dao.CardanoTokenDao
    abstract val evmErc20TokenDao: app.database.dao.EvmERC20TokenDao
    abstract val evmTokenTransactionDao: app.database.dao.TokenTransactionDao
    abstract val evmTransactionDao: app.database.dao.TransactionTypeDao
    abstract val evmWalletDao: app.database.dao.EvmWalletDao
    abstract val litecoinTransactionDao: data.dao.LtcTransactionDao
    abstract val litecoinWalletDao: data.dao.LtcWalletDao
    abstract val rippleWalletDao: app.ripple.BaseRippleWalletDao
    abstract val solanaTokenDao: solana.WalletDao
    abstract val solanaTokenTransactionDao: solana.TransactionDao
    abstract val solanaTransactionDao: solana.BaseTransactionDao
    abstract val solanaWalletDao: solana.SolanaWalletDao
    abstract val tonTransactionDao: app.wallet.model4.WalletDaoBase
    abstract val tonWalletDao: app.wallet.model4.WalletDao
    abstract val trc20TokenDao: tron.token.dao.WalletRepository
    abstract val trc20TokenTransactionDao: tron.token.dao.TransactionRepository
    abstract val tronTransactionDao: tron.token.dao.TronTransactionDao
    abstract val tronWalletDao: tron.token.dao.WalletDao
    abstract val walletDao: app.coinrate.BaseDao
    abstract val xdcWalletDao: renlelix.dao.WalletStore

    /** The EVM token transfers' DAO, under the name the DI factories call (app.di4.ChainServicesFactory). */
    fun tokenTransactionDao(): app.database.dao.TokenTransactionDao = evmTokenTransactionDao

    /** The DeFi exchange's swap store, under the name app.erc20.send.ServiceProviderFactory calls. */
    fun liquidityPoolDao(): EvmDataGateway = defiExchangeTransactionDao

    /** The market list's DAO, under the name the market module's factory calls (app.text.RepositoryFactory kind 1). */
    fun dao(): MarketDao = marketDao

    /** The Cardano transactions' DAO as the stored-rows DAO that app.di4.SwitchingProvider (kind 0) asks for. */
    fun combinedDao(): app.wallet.dao.CombinedDao = adaTransactionDao as app.wallet.dao.CombinedDao

    private val contacts = object : ContactDao {}

    /** The address book's DAO (app.di4.ContactDaoFactory kind 0). */
    fun contactDao(): ContactDao = contacts

    companion object {
        /** Encrypts and decrypts the secret credential columns; set when the database is built. */
        @JvmStatic
        lateinit var keystoreGateway: CipherService
    }
}
