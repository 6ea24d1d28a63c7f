package drive

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.navigation.MainNavigationFragment
import app.pin.PinScreen
import app.settings.security.SecurityFragment
import app.settings4.SettingsFragment
import app.testing.await
import app.testing.waitFor
import backup.usecases.DecryptBackupUseCase
import backup.usecases.SaltRequestFactory
import kotlinx.coroutines.runBlocking
import org.web3j.crypto.MnemonicUtils
import backup2.SecurityWalletBackupFragment
import driveserver.DriveServer
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.StartTest
import io.noone.androidwallet.ui.mainscreen.MainActivity
import java.util.concurrent.Executors
import login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import playservices.SignInActivity
import testkit.StandInServers
import testkit.row
import testkit.shown
import testkit.shownTexts

/** The wallet's backup to Google Drive (Security -> Backup -> Google Drive) and its restore from the login screen. */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveBackupTest {
    @get:Rule
    val servers = StandInServers()
    private val drive = DriveServer.start(0)
    private val db = Executors.newSingleThreadExecutor()
    private var firstBackup: String? = null

    @Before
    fun pointAtDrive() {
        System.setProperty("google.drive.url", drive.baseUrl())
        // The sign-in library keeps its account in a static cache, which outlives an earlier test's app.
        App.appComponent.googleAuthenticationGateway.clearState()
    }

    @After
    fun stopDrive() {
        System.clearProperty("google.drive.url")
        drive.stop()
    }

    /** Play services' sign-in screen (stand-in) answers the sign-in that [activity] started. */
    private fun signIn(activity: MainActivity) {
        val started = await { shadowOf(activity).nextStartedActivityForResult }
        val screen = Robolectric.buildActivity(SignInActivity::class.java, started.intent).setup().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, null)
    }

    /** Robolectric leaves the activity's window hidden; shown, the backup screen's success animation plays, and its end goes on. */
    private fun showWindow(activity: MainActivity) {
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }

    private fun typePin(activity: MainActivity, pin: String) {
        waitFor { activity.shown<PinScreen>() != null }
        activity.shown<PinScreen>()!!.requireView().findViewById<EditText>(R.id.pin_edit_text).setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun credential() = db.submit<db.UserProfile?> { App.appComponent.appDatabaseProvider.get().credentialDao.getAllCredentialsFlowable().blockingFirst().firstOrNull() }.get()

    /** A new wallet (PIN 123456) backed up from its Security -> Backup screen: sign-in, the PIN, the upload. */
    private fun backUpNewWallet(): MainActivity {
        val activity = StartTest.startWithNewPin(R.id.create_new_btn)
        waitFor { activity.shown<MainNavigationFragment>() != null && activity.findViewById<View>(R.id.settings_tab) != null }
        activity.findViewById<View>(R.id.settings_tab).performClick()
        waitFor { activity.shown<SettingsFragment>()?.binding?.list?.shownTexts().orEmpty().contains("Security") }
        activity.shown<SettingsFragment>()!!.binding!!.list.row("Security").performClick()
        waitFor { activity.shown<SecurityFragment>() != null }
        activity.shown<SecurityFragment>()!!.binding!!.removeAlert.performClick()
        val backup = { activity.shown<SecurityWalletBackupFragment>() }
        waitFor(30) { backup()?.binding?.tvGoogleDriveStatus?.text?.toString() == activity.getString(R.string.available) }
        // Play services are there: the Drive row is offered.
        assertEquals(activity.getString(R.string.available), backup()!!.binding!!.tvGoogleDriveStatus.text.toString())
        backup()!!.binding!!.clGoogleDrive.performClick()
        signIn(activity)
        showWindow(activity)
        typePin(activity, "123456")
        waitFor(30) { activity.shown<PinScreen>() == null && backup()?.binding?.tvGoogleDriveStatus?.text?.toString() == activity.getString(R.string.backed_up_to_google_drive) }
        firstBackup = credential()?.backupGoogleFileName
        return activity
    }

    @Test
    fun aWalletIsBackedUpToGoogleDrive() {
        val activity = backUpNewWallet()
        assertEquals(activity.getString(R.string.backed_up_to_google_drive),
            activity.shown<SecurityWalletBackupFragment>()!!.binding!!.tvGoogleDriveStatus.text.toString())
        // The drive of the signed-in account holds the app's folder and one backup in it.
        val files = drive.files("owner@example.org")
        val folder = files.single { it.name == "casey_storage" }
        val backup = files.single { folder.id in it.parents }
        assertEquals(credential()!!.backupGoogleFileName, backup.name)
        assertTrue(backup.content.isNotEmpty())
    }

    /** With a Drive backup, a PIN change (Security -> PIN: the old PIN, then the new one) makes the backup again for the new PIN. */
    @Test
    fun aPinChangeRefreshesTheDriveBackup() {
        val activity = backUpNewWallet()
        activity.supportFragmentManager.popBackStack()
        waitFor { activity.shown<SecurityFragment>()?.binding != null }
        activity.shown<SecurityFragment>()!!.binding!!.addAlert.performClick()
        typePin(activity, "123456")
        val oldPin = activity.shown<PinScreen>()
        waitFor(30) { activity.shown<PinScreen>().let { it != null && it !== oldPin } }
        typePin(activity, "654321")
        typePin(activity, "654321")
        waitFor(30) { activity.shown<SecurityFragment>() != null && drive.files("owner@example.org").any { it.name == credential()?.backupGoogleFileName && it.name != firstBackup } }
        val files = drive.files("owner@example.org")
        val folder = files.single { it.name == "casey_storage" }
        // One backup, the new one, which the new PIN opens.
        assertEquals(listOf(credential()!!.backupGoogleFileName), files.filter { folder.id in it.parents }.map { it.name })
        val backups = App.appComponent.backupManagerProvider.get()
        val entropy = runBlocking { DecryptBackupUseCase(backups, SaltRequestFactory()).decryptBackup("654321") }
        assertEquals(credential()!!.mnemonic, MnemonicUtils.generateMnemonic(entropy))
    }

    /** The login screen's "Restore from Google Drive": sign-in, then the drive's backups are listed (or not). */
    private fun restoreOnTheLoginScreen(screen: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MainActivity {
        val activity = screen.get()
        val login = StartTest.waitForScreen(activity) as LoginFragment
        val restore = login.requireView().findViewById<View>(R.id.select_period_text_view)
        waitFor { restore.visibility == View.VISIBLE }
        restore.performClick()
        signIn(activity)
        showWindow(activity)
        return activity
    }

    @Test
    fun aFreshInstallRestoresTheSameWalletFromItsBackup() {
        val first = backUpNewWallet()
        val original = credential()!!
        first.finish()
        // A fresh install: no wallet stored, no account signed in (the drive and the backend keep theirs).
        db.submit { App.appComponent.appDatabaseProvider.get().clearAllTables() }.get()
        App.appComponent.googleAuthenticationGateway.clearState()
        val activity = restoreOnTheLoginScreen()
        val login = activity.shown<LoginFragment>()!!
        val sheet = { login.childFragmentManager.findFragmentByTag("BackupListBottomSheetDialog")?.view }
        waitFor(30) { sheet() != null }
        val rows = sheet()!!.findViewById<LinearLayout>(2131362475)
        // The backup made, then the row that adds a new one.
        assertEquals(original.backupGoogleFileName, (rows.getChildAt(0).findViewById<android.widget.TextView>(2131363153)).text.toString())
        rows.getChildAt(0).performClick()
        // The PIN the backup was made with, set for the restored wallet.
        typePin(activity, "123456")
        typePin(activity, "123456")
        waitFor(30) { activity.shown<MainNavigationFragment>() != null && credential() != null }
        val restored = credential()!!
        assertEquals(original.userId, restored.userId)
        assertEquals(original.mnemonic, restored.mnemonic)
    }

    /** The screen turned while the drive's backups are listed: the sheet the system brings back still restores the backup picked. */
    @Test
    fun aBackupPickedAfterTheScreenTurnsIsRestored() {
        backUpNewWallet().finish()
        val original = credential()!!
        db.submit { App.appComponent.appDatabaseProvider.get().clearAllTables() }.get()
        App.appComponent.googleAuthenticationGateway.clearState()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        restoreOnTheLoginScreen(screen)
        val sheet = { screen.get().shown<LoginFragment>()?.childFragmentManager?.findFragmentByTag("BackupListBottomSheetDialog")?.view }
        waitFor(30) { sheet() != null }
        screen.recreate()
        showWindow(screen.get())
        shadowOf(Looper.getMainLooper()).idle()
        waitFor(30) { sheet() != null }
        sheet()!!.findViewById<LinearLayout>(2131362475).getChildAt(0).performClick()
        typePin(screen.get(), "123456")
        typePin(screen.get(), "123456")
        waitFor(30) { screen.get().shown<MainNavigationFragment>() != null && credential() != null }
        assertEquals(original.mnemonic, credential()!!.mnemonic)
    }

    @Test
    fun aRestoreWithNoBackupOnTheDriveSaysSo() {
        val activity = restoreOnTheLoginScreen()
        waitFor(30) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.google_backup_none), ShadowToast.getTextOfLatestToast())
        // It goes on to a new wallet: its PIN is set first.
        waitFor { activity.shown<PinScreen>() != null }
        assertTrue(activity.shown<PinScreen>() != null)
    }

    /** A drive that cannot list its backups is an error to show, not a drive without backups: no new wallet is started. */
    @Test
    fun aRestoreWhoseListingFailsIsAnErrorNotNoBackup() {
        drive.failFolderListings = true
        val activity = restoreOnTheLoginScreen()
        val login = activity.shown<LoginFragment>()!!
        waitFor(30) { login.viewModel.uiState.value.uiState is io.noone.androidwallet.ui.login.LoginUiState.Error }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.shown<PinScreen>())
    }
}
