package app.coinrate

import android.util.Base64
import app.wallet3.CipherService
import db.Seed
import db.UserProfile
import io.noone.androidwallet.App
import io.noone.androidwallet.data.database.AppDatabase
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CredentialDaoTest {
    /** Reversible stand-in for the keystore cipher (AndroidKeyStore is not available under Robolectric). */
    private object ReversingCipher : CipherService {
        /**
         * "1234" reverses to "4321" and is then Base64-encoded, so the stored text differs from
         * the plain pin.
         */
        override fun encryptString(input: String) = Base64.encodeToString(input.reversed().toByteArray(), Base64.NO_WRAP)
        /**
         * Undoes encryptString by decoding, then reversing back.
         */
        override fun decryptString(input: String) = String(Base64.decode(input, Base64.NO_WRAP)).reversed()
        /**
         * Reversing twice restores the bytes, so a round trip is lossless.
         */
        override fun encryptBytes(data: ByteArray) = data.reversedArray()
        override fun decryptBytes(data: ByteArray) = data.reversedArray()
    }

    private val db = App.appComponent.appDatabaseProvider.get()
    private val dao = db.credentialDao

    @Test
    fun aStoredCredentialIsEncryptedAtRestAndReadBackDecrypted() = runBlocking {
        // Set before the insert, so both the write and the reads go through it.
        AppDatabase.keystoreGateway = ReversingCipher
        dao.insertCredential(
            UserProfile(
                profileEmail = "ann@example.org", seed = Seed(byteArrayOf(1, 2, 3)), mnemonic = "abandon ability able",
                alias = "Main", userId = "u-1", pin = "1234", latestBalance = "10.5", balanceChangePercent = BigDecimal("1.25"),
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()

        val stored = dao.getAllCredentials().single()
        assertEquals("ann@example.org", stored.profileEmail)
        assertArrayEquals(byteArrayOf(1, 2, 3), stored.seed.bytes)
        assertEquals("abandon ability able", stored.mnemonic)
        assertEquals("1234", stored.pin)
        assertEquals(BigDecimal("1.25"), stored.balanceChangePercent)
        // getIdCredential returns 1 for this single stored row.
        assertEquals(1, dao.getIdCredential())
        // A raw query goes around the DAO to see the columns as they are stored.
        db.openHelper.readableDatabase.query("SELECT mnemonic, pin FROM credentials").use { c ->
            c.moveToFirst()
            assertNotEquals("abandon ability able", c.getString(0))
            assertNotEquals("1234", c.getString(1))
        }
    }
}
