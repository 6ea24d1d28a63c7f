package testkit

import android.util.Base64
import app.wallet3.CipherService
import db.DbAsset
import db.Seed
import db.UserProfile
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.noone.androidwallet.data.database.AppDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal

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
