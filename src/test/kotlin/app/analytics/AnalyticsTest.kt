/*
 * Checks that events logged by trackers reach an analytics service passed to Analytics in a set,
 * that an event naming no service reaches none, and that a user identification table arrives at
 * the service's onFailure. JUnit builds a new instance for each test, so each test gets a fresh
 * RecordingService and tracker.
 */
package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.identifiers.Callback
import app.identifiers.IdentifierTable
import app.identifiers.KeyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Analytics: the trackers' events reach the analytics services that the events name. */
class AnalyticsTest {

    /** An analytics service as the DI set hands it in; it keeps what it receives. */
    private class RecordingService : Callback {
        /**
         * Every DefaultAnalyticEvent delivered through onData, in the order it arrived.
         */
        val events = mutableListOf<DefaultAnalyticEvent>()
        /**
         * Every IdentifierTable delivered through onFailure; the identification test expects the
         * table here.
         */
        val identified = mutableListOf<IdentifierTable>()
        override fun getType(): KeyType = KeyType.FIREBASE
        override fun onData(defaultAnalyticEvent: DefaultAnalyticEvent) {
            events += defaultAnalyticEvent
        }
        override fun onFailure(identifierTable: IdentifierTable) {
            identified += identifierTable
        }
    }

    private val service = RecordingService()
    /**
     * The tracker wraps Analytics over a one-element set holding the recording service, so every
     * delivery the tests assert on lands in service.
     */
    private val tracker = PriceAlertAnalyticsTracker(Analytics(setOf(service)))

    @Test
    fun choosingACryptoToSendIsTracked() {
        SendCryptoTracker(tracker).logChooseCrypto(AnalyticsParams("btc", "bitcoin"))

        val event = service.events.single()
        assertEquals("send_choose_crypto", event.eventName)
        assertEquals(mapOf("asset" to "btc", "chain" to "bitcoin"), event.inputParams)
    }

    @Test
    fun eventNamingNoServiceReachesNone() {
        // The third argument, an empty list, names no service, so nothing may reach onData.
        tracker.analytics.trackEvent(DefaultAnalyticEvent("limit_set", emptyMap(), emptyList()))

        assertTrue(service.events.isEmpty())
    }

    @Test
    fun userIdentificationReachesTheService() {
        val table = IdentifierTable("user-1", mapOf("appearance" to "dark"))

        tracker.trackEvent(table)

        assertEquals(listOf(table), service.identified)
        // An identification must not also be recorded as an event.
        assertTrue(service.events.isEmpty())
    }
}
