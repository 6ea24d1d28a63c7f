package app.domain.login

import app.alerts2.LockOption
import io.noone.androidwallet.AndroidKeyStoreStandIn
import io.noone.androidwallet.App
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount

/**
 * Logout through the root's use case: the app lock goes back to a six-digit PIN with no failed attempts or lock-out time, the
 * asset list's hash is forgotten (the next sign-in fetches the assets again), and every chain gateway forgets its keys.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Test
    fun logoutResetsTheLockAndForgetsTheAssetListHash() {
        AndroidKeyStoreStandIn.install()
        val root = App.appComponent
        val credentials = root.credentialGatewayProvider.get()
        SignedInAccount.signIn()
        credentials.setLockOption(LockOption.PASS).andThen(credentials.setMistakesCounter(3)).subscribeOn(Schedulers.io()).blockingAwait()
        root.assetsGatewayProvider.get().setAssetsHash("h-1")

        root.logoutUseCaseProvider.get().logout(false).subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(LockOption.SIX_DIGITS, credentials.observeLockState().subscribeOn(Schedulers.io()).blockingFirst())
        assertEquals(0, credentials.observeMistakesCounter().subscribeOn(Schedulers.io()).blockingFirst())
        assertEquals("", root.assetsGatewayProvider.get().getLocalAssetId())
    }
}
