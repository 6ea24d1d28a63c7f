package app.tasks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnSuccessListener
import events.Events
import functional.Mapper
import refresh.RefreshFragment
import refresh.RefreshViewModel
import reporting.ReportingModel
import signals.RefreshSignal

class SuccessCallbackAdapter(val success_callback: Any?) : OnSuccessListener<Any?>, SwipeRefreshLayout.OnRefreshListener,
    Mapper {
    /**
     * Records the error and maps it to an empty string so the stream continues.
     */
    override fun apply(value: Any?): Any? {
        val error = value as Throwable
        val reporter = (success_callback as ReportingModel).reporter

        reporter.sink.record(error)

        return ""
    }

    override fun onRefresh() {
        val d = success_callback as RefreshFragment

        Events.emit(RefreshSignal, ((d.model()) as RefreshViewModel).refreshRequests)
    }

    /**
     * success_callback must be a one-argument function for this role.
     */
    override fun onSuccess(result: Any?): Unit = (success_callback as (Any?) -> Unit).invoke(result)
}
