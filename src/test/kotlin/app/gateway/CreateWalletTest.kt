package app.gateway

import android.content.Context
import android.util.Base64
import app.alerts2.LockOption
import app.bundle.sha512Hex
import app.mapper.CredentialMapper
import app.wallet3.CipherService
import io.noone.androidwallet.App
import io.noone.androidwallet.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet.create.CreateWalletUseCase

/** Creating the wallet once its PIN is set: the credential is stored with the PIN's hash and the lock option is kept; a second wallet is refused. */
@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {
    private object PlainCipher : CipherService {
        override fun encryptString(input: String) = Base64.encodeToString(input.toByteArray(), Base64.NO_WRAP)
        override fun decryptString(input: String) = String(Base64.decode(input, Base64.NO_WRAP))
        override fun encryptBytes(data: ByteArray) = data
        override fun decryptBytes(data: ByteArray) = data
    }

    @Test
    fun theCredentialIsStoredOnceWithThePinHashAndLockOption() = runBlocking {
        AppDatabase.keystoreGateway = PlainCipher
        val db = App.appComponent.appDatabaseProvider.get()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("credentials-test", Context.MODE_PRIVATE)
        val repository = WalletRepository(db.credentialDao, CredentialMapper(), prefs)

        CreateWalletUseCase(repository).create("1234", LockOption.SIX_DIGITS).blockingAwait()

        val stored = db.credentialDao.getAllCredentials().single()
        assertEquals(sha512Hex("1234"), stored.pin)
        assertEquals(12, stored.mnemonic.split(" ").size)
        assertEquals(listOf(stored.userId), withContext(Dispatchers.IO) { repository.allWalletIds })
        assertEquals(LockOption.SIX_DIGITS, repository.observeLockState().blockingFirst())
        assertTrue(repository.isPinEnabled().value)

        val again = runCatching { CreateWalletUseCase(repository).create("5678", LockOption.FOUR_DIGITS).blockingAwait() }.exceptionOrNull()
        assertTrue(again is IllegalStateException)
        assertEquals(1, repository.countWallets())
    }
}
