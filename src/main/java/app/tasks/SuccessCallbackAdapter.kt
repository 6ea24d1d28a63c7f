/*
 * Lets one stored object act as an error logger, a pull-to-refresh listener or a success consumer,
 * casting it for each role.
 */
package app.tasks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnSuccessListener
import functional.Mapper
import app.asset2.AssetScreen as RefreshFragment
import app.asset2.AssetsViewModel as RefreshViewModel
import app.sync.SyncViewModel as ReportingModel

class SuccessCallbackAdapter(val success_callback: Any?) : OnSuccessListener<Any?>, SwipeRefreshLayout.OnRefreshListener,
    Mapper {
    /**
     * Logs the throwable through the sync model's error reporter and returns an empty string as
     * the replacement value.
     */
    override fun apply(value: Any): Any {
        val error = value as Throwable
        val reporter = (success_callback as ReportingModel).errorReporter

        reporter.logger.log(error)

        return ""
    }

    override fun onRefresh() {
        val d = success_callback as RefreshFragment

        ((d.presentationModel) as RefreshViewModel).refreshAction.accept(Unit)
    }

    override fun onSuccess(result: Any?): Unit = (success_callback as (Any?) -> Unit).invoke(result)
}
