package app.history

import androidx.recyclerview.widget.RecyclerView
import app.testing.texts
import app.testing.waitFor
import common.Optional
import filter.FilterActionParameterData
import filter.FilterDataList
import filter.FilterType
import io.noone.androidwallet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.openMainScreen
import testkit.shown
import testkit.signInWithTronAndBitcoinWallets

/** The History tab's action filter: with "received" chosen, only the received transactions stay listed (matched by type name). */
@RunWith(RobolectricTestRunner::class)
class HistoryActionFilterTest {

    @Test
    fun theActionFilterKeepsOnlyTheChosenKindOfTransaction() {
        signInWithTronAndBitcoinWallets()
        val activity = openMainScreen(R.id.history_tab)
        var tab: HistoryFragment? = null
        val rows = { tab!!.requireView().findViewById<RecyclerView>(R.id.list).texts().filter { it.isNotEmpty() } }
        waitFor {
            tab = activity.shown<HistoryFragment>()
            tab != null && rows().any { it.contains("-1 TRX") } && rows().any { it.contains("+3 TRX") }
        }

        // The history's action filter (none chosen) as the filter screen leaves it: "received" chosen.
        val filters = tab!!.presentationModel.activityFilterInteractor
        val action = tab!!.presentationModel.filterCallback()
        val chosen = FilterActionParameterData(action.parameterName, ArrayList(action.parameters.map { FilterDataList(it.item, it.item == FilterType.RECEIVE) }))
        filters.walletSubject.accept(Optional(chosen))
        filters.publishTotalCount()

        waitFor { rows().none { it.contains("-1 TRX") } && rows().any { it.contains("+3 TRX") } }
        assertEquals(false, rows().any { it.contains("-1 TRX") })
        assertEquals(true, rows().any { it.contains("+3 TRX") })
    }
}
