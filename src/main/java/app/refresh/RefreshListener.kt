package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.history.HistoryPresenter

/** Pull-to-refresh on the history list: handed to the presenter's refreshAction. */
class RefreshListener(private val presenter: HistoryPresenter) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        presenter.refreshAction.accept(Unit)
    }
}
