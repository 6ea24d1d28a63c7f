/*
 * Checks that messages from a screen's model travel up to the hosting activity's MessageHandler.
 * This covers both a shown InfoDialogFragment's presentation model and a BaseViewModelFragment's
 * view model. It also checks that dispatch throws when no host handles messages. HostActivity
 * records each message, while PlainActivity implements no handler. Work posted to the main looper
 * is drained with ShadowLooper before asserting.
 */
package app.base

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.messages.MessageHandlerMissingException
import app.navigation.MessageHandler
import app.ui.factory.BaseViewModelFragment
import infodialog.InfoDialogFragment
import io.noone.androidwallet.R
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.fragment.Message

/** What a screen's model sends (a screen to open, a UI event) goes up to the nearest handler: parent screen, then activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenMessagesTest {

    object OpenSomething : Message

    class HostActivity : AppCompatActivity(), MessageHandler {
        val handled = ArrayList<Message>()
        /**
         * ArrayList.add always returns true, so the host reports each message as handled.
         */
        override fun handleMessage(message: Message): Boolean = handled.add(message)
    }

    /**
     * Implements no MessageHandler, so messages from its screens have no handler to reach.
     */
    class PlainActivity : AppCompatActivity()

    class TestViewModel : BaseViewModel()

    class TestScreen : BaseViewModelFragment<TestViewModel, ViewBinding>(TestViewModel::class) {
        override fun layoutResId(): Int = R.layout.dialog_info
        /**
         * The binding's root is the inflated view itself; the test needs no typed views.
         */
        override fun createBindingFactory(): (View) -> ViewBinding = { v -> ViewBinding { v } }
    }

    @Test
    fun presenterEventsReachTheActivityOnceTheSheetIsShown() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The theme is set before the dialog is shown, so its views inflate under the app theme.
        activity.setTheme(R.style.AppTheme)
        val dialog = InfoDialogFragment().apply { arguments = bundleOf("info_title" to "t", "info_description" to "d") }
        dialog.show(activity.supportFragmentManager, "info")
        // show commits asynchronously; idling the main looper attaches the dialog before its model
        // is used.
        ShadowLooper.idleMainLooper()

        dialog.presentationModel.uiEvents.accept(OpenSomething)
        // Drains anything the event posts to the main looper before asserting.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Message>(OpenSomething), activity.handled)
    }

    @Test
    fun viewModelMessagesGoToTheActivityAndFailWithoutAHandler() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val screen = TestScreen()
        // commitNow attaches the screen synchronously, so its view model's events are observed by
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        screen.viewModel.events.value = OpenSomething
        assertEquals(listOf<Message>(OpenSomething), host.handled)

        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val orphan = TestScreen()
        plain.supportFragmentManager.beginTransaction().add(android.R.id.content, orphan).commitNow()
        // The same dispatch under an activity with no handler throws from the assignment.
        assertThrows(MessageHandlerMissingException::class.java) { orphan.viewModel.events.value = OpenSomething }
    }
}
