/*
 * Runs CreateWalletUseCase over a WalletRepository built from a freshly opened database's
 * credential DAO and a test SharedPreferences file. It checks the stored credential, the
 * repository's views of it, and that a second create is refused. Both creates share the one
 * repository and database.
 */
package app.gateway

import android.content.Context
import app.alerts2.LockOption
import app.bundle.sha512Hex
import app.mapper.CredentialMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testkit.SignedInAccount
import wallet.create.CreateWalletUseCase

/** Creating the wallet once its PIN is set: the credential is stored with the PIN's hash and the lock option is kept; a second wallet is refused. */
@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {
    @Test
    fun theCredentialIsStoredOnceWithThePinHashAndLockOption() = runBlocking {
        val db = SignedInAccount.openDatabase()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("credentials-test", Context.MODE_PRIVATE)
        val repository = WalletRepository(db.credentialDao, CredentialMapper(), prefs)

        CreateWalletUseCase(repository).create("1234", LockOption.SIX_DIGITS).blockingAwait()

        val stored = db.credentialDao.getAllCredentials().single()
        // The pin column must hold sha512Hex of the PIN, not the PIN itself.
        assertEquals(sha512Hex("1234"), stored.pin)
        // The mnemonic is stored as a single string of 12 space-separated words.
        assertEquals(12, stored.mnemonic.split(" ").size)
        // allWalletIds is read on Dispatchers.IO, and it must equal the single credential's
        // userId.
        assertEquals(listOf(stored.userId), withContext(Dispatchers.IO) { repository.allWalletIds })
        assertEquals(LockOption.SIX_DIGITS, repository.observeLockState().blockingFirst())
        assertTrue(repository.isPinEnabled().value)

        // blockingAwait rethrows the Completable's error and runCatching captures it; the test
        // expects an IllegalStateException, with the wallet count still at 1 afterwards.
        val again = runCatching { CreateWalletUseCase(repository).create("5678", LockOption.FOUR_DIGITS).blockingAwait() }.exceptionOrNull()
        assertTrue(again is IllegalStateException)
        assertEquals(1, repository.countWallets())
    }
}
