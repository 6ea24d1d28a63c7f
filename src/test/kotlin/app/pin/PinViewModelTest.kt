/*
 * Unit-tests PinViewModel with no screen attached. The presentation model is built for the
 * CREATE_WALLET caller, moved to CREATED, subscribed for UI events and then moved to BINDED. Tests
 * push digits, password text and submit clicks into its consumers, read step and entries from its
 * state values, and collect the messages it emits. The computation scheduler is swapped for a
 * TestScheduler, so the pause after a mismatched PIN passes only when a test advances time.
 */
package app.pin

import app.alerts2.LockOption
import app.analytics.Analytics
import app.analytics.SettingsAnalytics
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.event.UiEvent
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import me.dmdev.rxpm.PresentationModel.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourcesRepository
import ui.fragment.Message
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinViewModelTest {

    private val scheduler = TestScheduler()
    private val events = ArrayList<Message>()
    private lateinit var pm: PinViewModel

    @Before
    fun setUp() {
        // Set before the model is built and bound, so any timer it starts on the computation
        // scheduler runs on this TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        pm = PinViewModel(
            PinScreen.Caller.CREATE_WALLET,
            SettingsAnalytics(PriceAlertAnalyticsTracker(Analytics(emptySet()))),
            ResourcesRepository(RuntimeEnvironment.getApplication()),
        )
        pm.lifecycleConsumer.accept(Lifecycle.CREATED)
        // The subscription is made between CREATED and BINDED, so no event emitted once the model
        // is bound is missed.
        pm.uiEvents.observable.subscribe { events.add(it) }
        pm.lifecycleConsumer.accept(Lifecycle.BINDED)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Each character goes in as its own digit click; "123456" makes six clicks.
     */
    private fun type(pin: String) = pin.forEach { pm.digitClicks.accept(it.toString()) }

    @Test
    fun aPinTypedTwiceIsReportedForTheScreensFlow() {
        type("123456")
        assertEquals(PinViewModel.PinStep.CONFIRM, pm.step.value)
        type("123456")

        assertEquals(PinViewModel.PinStep.SUCCESS, pm.step.value)
        val request = events.single() as UiEvent.PinChangeRequested
        assertEquals(PinScreen.Caller.CREATE_WALLET, request.caller)
        assertEquals("123456", request.newPin)
        // No option was chosen, so the request carries SIX_DIGITS as its lock option.
        assertEquals(LockOption.SIX_DIGITS, request.extra)
    }

    @Test
    fun aDifferentRepeatShowsTheErrorAndStartsOver() {
        type("123456")
        type("123450")
        assertEquals(PinViewModel.PinStep.ERROR, pm.step.value)
        assertTrue(events.isEmpty())

        // 3200 ms of virtual time passes the error pause; after it the model is back at SET with
        // both entries cleared.
        scheduler.advanceTimeBy(3200, TimeUnit.MILLISECONDS)
        assertEquals(PinViewModel.PinStep.SET, pm.step.value)
        assertEquals("", pm.firstPin.value)
        assertEquals("", pm.confirmPin.value)
    }

    @Test
    fun aPasswordIsCheckedForItsLengthOnSubmit() {
        pm.lockOptionClicks.accept(LockOption.PASS)
        // Five characters fail the length check on submit and six pass, as the two submits show.
        pm.passwordInput.accept("abc12")
        pm.submitClicks.accept(Unit)
        // Too short: still the first entry, the button stays enabled.
        assertEquals(PinViewModel.PinStep.SET, pm.step.value)
        assertEquals(true, pm.submitEnabled.value)

        pm.passwordInput.accept("abc123")
        pm.submitClicks.accept(Unit)
        assertEquals(PinViewModel.PinStep.CONFIRM, pm.step.value)
        pm.passwordInput.accept("abc123")
        pm.submitClicks.accept(Unit)
        assertEquals("abc123", (events.single() as UiEvent.PinChangeRequested).newPin)
    }
}
