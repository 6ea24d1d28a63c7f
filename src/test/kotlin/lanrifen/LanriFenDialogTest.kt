/*
 * Checks LanriFenDialog. It is hosted in a bare activity that records the messages the dialog
 * sends, and is given a TON asset as its "asset" argument. The test expects three things: the TON
 * notice text is shown, the first button removes the dialog and sends exactly one
 * UiEvent.AssetViewed carrying the same asset, and App.componentManager keeps nothing for the
 * dialog once it has closed.
 */
package lanrifen

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.AssetStatus
import app.asset4.CoinType
import app.event.UiEvent
import app.navigation.MessageHandler
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.fragment.Message

/** The asset notice sheet: shows the notice of the asset's chain; its button closes it and opens the asset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LanriFenDialogTest {

    /**
     * The dialog's messages reach this activity through MessageHandler; handled.add returns true,
     * so each one is reported as handled and kept for the asserts.
     */
    class HostActivity : AppCompatActivity(), MessageHandler {
        val handled = ArrayList<Message>()
        override fun handleMessage(message: Message): Boolean = handled.add(message)
    }

    @Test
    fun showsTheChainNoticeAndTheFirstButtonOpensTheAsset() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Set before the dialog inflates so its theme attributes resolve.
        activity.setTheme(R.style.AppTheme)
        // The CoinType.TON value is what the dialog is expected to turn into the R.string.ton
        // notice.
        val ton = Asset("Toncoin", "TON", 9, "", CoinType.TON, AssetCategory.WALLET, null, null, "ton", 0, false,
            null, "", null, AssetStatus.ACTIVE, "TON", null)
        val dialog = LanriFenDialog().apply { arguments = bundleOf("asset" to ton) }
        dialog.show(activity.supportFragmentManager, "notice")
        // Runs the commit posted by show so the dialog's view and binding exist.
        ShadowLooper.idleMainLooper()

        val binding = dialog.binding!!
        assertEquals(activity.getString(R.string.ton), binding.message.text.toString())

        binding.firstButton.performClick()
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("notice"))
        val opened = activity.handled.single() as UiEvent.AssetViewed
        assertEquals(ton, opened.asset)
        // After closing, the component manager must return null for the dialog.
        assertNull(App.componentManager.get<Any>(dialog))
    }
}
