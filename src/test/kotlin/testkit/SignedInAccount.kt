package testkit

import address.AddressType
import android.util.Base64
import app.transaction.TransactionType
import app.wallet.model.PendingTransaction
import app.wallet.model5.Transaction
import app.wallet3.CipherService
import db.AssetPrice
import db.DbAsset
import db.Seed
import db.UserProfile
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.noone.androidwallet.data.database.AppDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import storage.AppStorage
import tron.token.dao.TransactionSummary
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The account of the tests that run through the app's own root component (App.appComponent): its database holds one
 * stored credential of [signIn]'s seed, the secret columns kept in plain text (the app encrypts them with the Android keystore).
 */
object SignedInAccount {
    private object PlainCipher : CipherService {
        override fun encryptString(input: String) = Base64.encodeToString(input.toByteArray(), Base64.NO_WRAP)
        override fun decryptString(input: String) = String(Base64.decode(input, Base64.NO_WRAP))
        override fun encryptBytes(data: ByteArray) = data
        override fun decryptBytes(data: ByteArray) = data
    }

    /** The app's database, its credentials read and written in plain text; no credential stored yet. */
    fun openDatabase(): AppDatabase {
        // The root's credential gateway sets the keystore cipher when it is first made (the main screen's model makes it):
        // made here first, so that the plain cipher stays.
        AndroidKeyStoreStandIn.install()
        App.appComponent.credentialGatewayProvider.get()
        AppDatabase.keystoreGateway = PlainCipher
        return App.appComponent.appDatabaseProvider.get()
    }

    /** Stores the credential and returns the app's database. */
    fun signIn(seed: ByteArray = byteArrayOf(1)): AppDatabase {
        val db = openDatabase()
        db.credentialDao.insertCredential(
            UserProfile(
                profileEmail = "ann@example.org", seed = Seed(seed), mnemonic = "abandon", alias = "Main",
                userId = "u-1", pin = "1234", latestBalance = "0", balanceChangePercent = BigDecimal.ZERO,
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()
        return db
    }
}

/** The asset row of a coin as the asset sync stores it: [family] as the catalog names it, on [chain], at [sorting] in the list. */
fun coinRow(id: String, name: String, symbol: String, decimals: Int, family: String, chain: String = name, sorting: Int = 0) =
    DbAsset(1, id, name, symbol, decimals, "", family, "coin", null, null, sorting, false, null, null, null, null, null, null, "", "active", chain, null)

/** The signed-in account of [signInWithTronWallet]: its database, its TRON wallet's id and address. */
class TronAccount(val db: AppDatabase, val walletId: String, val address: String)

/**
 * Signs in with a TRON wallet (TRX at 0.25 USD) and stores, as the app stores a send, a pending send of 12.5 TRX to "TFriend"
 * for each of [sends] (hash to epoch ms).
 */
fun signInWithTronWallet(vararg sends: Pair<String, Long>): TronAccount {
    val db = SignedInAccount.signIn()
    val trx = coinRow("trx", "Tron", "TRX", 6, "trx")
    val tron = App.appComponent.tronGatewayProvider.get()
    return runBlocking(Dispatchers.IO) {
        db.assetDao.insertAll(arrayListOf(trx))
        db.coinUsdRateDao.insertCoinPrice(AssetPrice("trx", "TRX", BigDecimal("0.25"), BigDecimal.ZERO))
        val wallet = tron.createWallet(AppStorage.toAsset(trx), 0)
        val me = tron.getAddress()
        for ((hash, time) in sends) {
            tron.saveTransaction(PendingTransaction(hash, 6, BigInteger.valueOf(12_500_000), "", time, me, "TFriend", BigInteger.ZERO, "",
                BigInteger.ZERO, 11, 0, wallet.id, time), me)
        }
        TronAccount(db, wallet.id, me)
    }
}

/**
 * Signs in with two wallets and their transactions as the syncs store them: TRON (TRX at 0.25 USD) with a receive of 3 TRX
 * ("tx-received") and a send of 1 TRX three days before ("tx-sent"), Bitcoin segwit with a receive of 0.0005 BTC ("btc-1").
 */
fun signInWithTronAndBitcoinWallets() {
    val tron = signInWithTronWallet()
    val db = tron.db
    val btc = coinRow("btc_segwit", "Bitcoin", "BTC", 8, "BTC_SEGWIT")
    runBlocking(Dispatchers.IO) {
        db.assetDao.insertAll(arrayListOf(btc))
        val credential = db.credentialDao.getIdCredential()
        db.tronTransactionDao.insertTransactions(listOf(TransactionSummary(credential, "tx-received", BigInteger.valueOf(3_000_000),
            1_700_000_100_000L, "TFriend", tron.address, BigInteger.ZERO, BigInteger.ONE, TransactionType.RECEIVE.code, tron.walletId, true),
            TransactionSummary(credential, "tx-sent", BigInteger.valueOf(1_000_000), 1_699_740_800_000L, tron.address, "TFriend",
                BigInteger.ZERO, BigInteger.ONE, TransactionType.SEND.code, tron.walletId, true)))
        val bitcoin = App.appComponent.bitcoinGatewayProvider.get()
        val btcWallet = bitcoin.addToWallet(AppStorage.toAsset(btc), 1, AddressType.P2WPKH)
        bitcoin.transactionCache.insertTransactions(listOf(Transaction("btc-1", credential, "P2WPKH", BigInteger.valueOf(50_000),
            1_700_000_000_000L, "bc1qfriend", "bc1qme", BigInteger.valueOf(300), null, BigInteger.ONE, TransactionType.RECEIVE.code,
            btcWallet.id)))
    }
}
