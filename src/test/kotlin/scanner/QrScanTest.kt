package scanner

import H6.StreamiverseTokenParser
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.ripple.data.RippleDataGateway
import app.testing.waitFor
import app.ui.send2.AssetSendFragment
import app.ui2.QrScanFragment
import app.ui2.ScanEvent
import app.ui2.ScanResult
import app.ui2.ScanViewModel
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.noone.androidwallet.data.database.AppDatabase
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.androidwallet.ui.send.view.EditAddressView
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import com.reown.walletkit.client.WalletKit
import session2.SessionsFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import proxy.XrpNode
import storage.AppStorage
import testkit.SignedInAccount
import testkit.StandInServers
import testkit.coinRow
import testkit.openWalletAction
import testkit.openSettingsRow
import testkit.row
import testkit.shown
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/**
 * The XRP deletion form's scan button opens the QR scanner; an image picked from the gallery is decoded and its
 * address goes back to the form's receiver field.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    @get:Rule
    val servers = StandInServers()
    private val receiver = XrpNode.encodeAddress(ByteArray(20) { 7 })
    private lateinit var activity: MainActivity

    private fun form() = activity.shown<AssetSendFragment>()!!.requireView()

    private fun signIn(): AppDatabase = SignedInAccount.signIn().also {
        // What ML Kit's init provider (merged into the manifest) does when a phone starts the app; Robolectric creates no providers.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
    }

    private fun scanner() = activity.supportFragmentManager.fragments.filterIsInstance<QrScanFragment>().singleOrNull { it.view != null }

    /** The XRP wallet's deletion form, then its scan button: the scanner it opens. */
    private fun openScanner(): QrScanFragment {
        val db = signIn()
        val xrp = App.appComponent.rippleGatewayProvider.get() as RippleDataGateway
        val row = coinRow("xrp", "Ripple", "XRP", 6, "xrp")
        servers.backend.xrp.fund(runBlocking(Dispatchers.IO) { xrp.getAddress() }, 40_000_000)
        runBlocking(Dispatchers.IO) {
            db.assetDao.insertAll(arrayListOf(row))
            xrp.createWallet(AppStorage.toAsset(row), 0).also { xrp.updateWalletBalance(xrp.fetchWalletBalance()) }
        }
        activity = openWalletAction("Ripple")
        waitFor { activity.shown<AssetSendFragment>()?.view != null }
        form().findViewById<EditAddressView>(R.id.et_address_view).ivScan.performClick()
        waitFor { scanner() != null }
        return scanner()!!
    }

    /** Picks a PNG of [image] in the gallery that the scanner's gallery button opens. */
    private fun pickImage(scanner: QrScanFragment, image: BufferedImage) {
        scanner.requireView().findViewById<View>(R.id.iv_gallery).performClick()
        val file = java.io.File.createTempFile("gallery", ".png").apply { deleteOnExit() }.also { ImageIO.write(image, "png", it) }
        val uri = Uri.fromFile(file)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun qrImage(text: String): BufferedImage {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        return BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until 300) for (y in 0 until 300) setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        }
    }

    @Test
    fun aScannedAddressFillsTheDeletionFormsReceiver() {
        pickImage(openScanner(), qrImage(receiver))

        val address = { form().findViewById<EditAddressView>(R.id.et_address_view).etAddress.text.toString() }
        waitFor { address() == receiver }
        waitFor { activity.supportFragmentManager.fragments.none { it is QrScanFragment } }
        assertEquals(receiver, address())
    }

    /** A scanned code is read by the first commit's WalletUriParser for the form's wallet: a "ripple:" URI gives its address. */
    @Test
    fun aRipplePaymentUriFillsItsAddress() {
        pickImage(openScanner(), qrImage("ripple:$receiver?dt=7&amount=5"))

        val address = { form().findViewById<EditAddressView>(R.id.et_address_view).etAddress.text.toString() }
        waitFor { address() == receiver }
        assertEquals(receiver, address())
    }

    /** An image without a QR code keeps the scanner open and says so. */
    @Test
    fun anImageWithoutACodeShowsTheError() {
        val scanner = openScanner()
        pickImage(scanner, BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB))

        val error = { scanner.requireView().findViewById<TextView>(R.id.tv_error) }
        waitFor { error().visibility == View.VISIBLE }
        assertEquals(App.appComponent.resourcesRepository.getString(R.string.scan_qr_not_found), error().text.toString())
        assertNotNull(activity.supportFragmentManager.fragments.singleOrNull { it is QrScanFragment })
    }

    /** The WalletConnect screen's "new connection" button opens the scanner; a scanned `wc:` link pairs with its dapp. */
    @Test
    fun aScannedWalletConnectLinkPairsWithTheDapp() {
        signIn()
        val topic = "7f6e504bfad60b485450578e05678ed3e8e8c4751d3c6160be17160d63ec90f9"
        activity = openSettingsRow("Privacy")
        waitFor { activity.shown<SessionsFragment>()?.view != null }
        activity.shown<SessionsFragment>()!!.binding.button.performClick()
        waitFor { scanner() != null }
        pickImage(scanner()!!, qrImage("wc:$topic@2?relay-protocol=irn&symKey=587d5484ce2a2a6ee3ba1962fdd7e8588e06200c46823bd18fbd67def96ad303"))

        waitFor(15) { WalletKit.pairings.any { it.topic == topic } && scanner() == null }
        assertEquals("irn", WalletKit.pairings.single { it.topic == topic }.relayProtocol)
        assertNull(scanner())
    }

    /** The camera keeps a code in view over several frames: the form is handed it once, and the scanner closes. */
    @Test
    fun aCodeSeenOverSeveralFramesIsHandedOnOnce() {
        val scanner = openScanner()
        val handed = mutableListOf<ScanResult>()
        scanner.qrScanPm.messageState.observable.subscribe { handed.add(it) }
        repeat(3) { scanner.qrScanPm.scanResults.accept(ScanEvent.CodeScanned(receiver)) }

        waitFor { activity.supportFragmentManager.fragments.none { it is QrScanFragment } }
        assertEquals(listOf(ScanResult.Success(receiver)), handed)
    }

    /** A scanned connect link hands on the token of its query. */
    @Test
    fun aConnectLinkGivesItsToken() {
        val model = ScanViewModel(QrScanFragment.Factory.ScanArgs.AssetAddress("XRP", "xrp"), App.appComponent.resourcesRepository)
        val link = "Streamiverse://streamiweb/auth/connect?from=qr&token=tk-42"

        Single.create(StreamiverseTokenParser(model, link)).test().assertValue(ScanResult.Success("tk-42"))
    }
}
