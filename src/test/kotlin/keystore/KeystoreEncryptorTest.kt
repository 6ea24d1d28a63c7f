package keystore

import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.noone.androidwallet.data.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The credentials' secret columns are encrypted with the keystore key the root component installs. */
@RunWith(RobolectricTestRunner::class)
class KeystoreEncryptorTest {

    @Before
    fun installKeyStore() = AndroidKeyStoreStandIn.install()

    @Test
    fun storedTextComesBackOnlyWithItsOwnIv() {
        App.appComponent.credentialGatewayProvider.get()
        val encryptor = AppDatabase.keystoreGateway
        val stored = encryptor.encryptString("seed words")
        assertNotEquals("seed words", stored)
        assertEquals("seed words", encryptor.decryptString(stored))
        // Each encryption picks its own IV, so the same text is stored differently.
        assertNotEquals(stored, encryptor.encryptString("seed words"))

        // Another IV with the same ciphertext does not decrypt to the text.
        val other = encryptor.encryptString("x").substringBefore("]")
        assertNotEquals("seed words", runCatching { encryptor.decryptString(other + "]" + stored.substringAfter("]")) }.getOrNull())
    }

    @Test
    fun storedTextStillDecryptsAfterARestart() {
        App.appComponent.credentialGatewayProvider.get()
        val stored = AppDatabase.keystoreGateway.encryptString("seed words")
        // A restart builds a new encryptor over the same keystore key.
        assertEquals("seed words", KeystoreEncryptor().decryptString(stored))
    }
}
