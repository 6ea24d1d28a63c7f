package app.exchange

import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshActionHandlerTest {

    /** Kind 5 (the no-argument form) keeps the strings it is handed in its set, as a consumer and as a mapper. */
    @Test
    fun theSetKindCollectsEachStringOnce() {
        val handler = RefreshActionHandler()
        handler.accept("btc")
        assertEquals(false, handler.apply("btc"))
        assertEquals(true, handler.apply("eth"))
        assertEquals(setOf("btc", "eth"), handler.target)
    }
}
