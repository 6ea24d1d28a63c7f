package io.noone.androidwallet

import app.navigation.MainNavigationFragment
import app.testing.await
import app.testing.waitFor
import io.noone.androidwallet.ui.mainscreen.MainActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers

/** Creating a wallet from the start screen: create, the PIN set and confirmed, the wallet's credential is stored and its main screen opens. */
@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {
    // The new wallet's main screen syncs and signs in to the live-events socket: both go to stand-ins.
    @get:Rule
    val servers = StandInServers()

    @Test
    fun pinSetTwiceCreatesTheWallet() {
        val activity = StartTest.startWithNewPin(R.id.create_new_btn)
        val db = Executors.newSingleThreadExecutor()
        await { db.submit<List<String>> { App.appComponent.appDatabaseProvider.get().credentialDao.getAllUserIds() }.get().ifEmpty { null } }
        val top = { activity.supportFragmentManager.findFragmentById(R.id.primary_content) }
        waitFor(5) { top() is MainNavigationFragment }
        val screen = top()
        assertTrue("the new wallet's main screen: $screen", screen is MainNavigationFragment)
    }
}
