/*
 * Robolectric tests of the About screen's rows and its rating storage. open() shows the screen,
 * waits for the list to have rows, then lays the list out so its row views exist for texts() and
 * findViewById. The first test sets the rating bar, reads it back from the "app_mode" preferences
 * under "app_rating", then reopens the screen; the second runs the rating step straight against
 * the same preferences.
 */
package about

import android.content.Context
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.Trend
import app.asset2.MultiStepFunction
import app.gateway.DataStoreGateway
import app.testing.showScreen
import app.testing.texts
import app.testing.waitFor
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The About screen lists the app version, the rating bar and the copyright; a rating given there is kept. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {

    private fun open(): RecyclerView {
        val list = showScreen(AboutScreen()).findViewById<RecyclerView>(R.id.list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView only creates row views on layout, so without this pass and the next one
        // texts() would find nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun showsVersionAndCopyrightAndKeepsTheRating() {
        val list = open()
        val shown = list.texts()
        assertTrue(shown.toString(), shown.any { it.contains("1.22.7") })
        assertTrue(shown.toString(), shown.contains(RuntimeEnvironment.getApplication().getString(R.string.about_copyright)))

        list.findViewById<RatingBar>(R.id.rating).rating = 4f
        waitFor { true }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", Context.MODE_PRIVATE)
        // The default 0 makes a rating that was never stored fail here.
        assertEquals(4, prefs.getInt("app_rating", 0))

        // Opened again, the bar starts from the stored rating.
        assertEquals(4f, open().findViewById<RatingBar>(R.id.rating).rating)
    }

    @Test
    fun ratingStepStoresTheRatingAndTellsItsTrend() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_mode", Context.MODE_PRIVATE)
        // The step is given a rating of 2; it returns a Single, which is waited on.
        val trend = (MultiStepFunction(DataStoreGateway(prefs)).apply(2) as Single<*>).blockingGet()
        assertEquals(Trend.NEGATIVE, trend)
        assertEquals(2, prefs.getInt("app_rating", 0))
    }
}
