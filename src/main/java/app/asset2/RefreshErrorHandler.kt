/*
 * Acts as a swipe-refresh listener, an error-mapping function and a future resolver. Each method
 * casts target to a different type, so an instance supports only the method that matches its
 * target.
 */
package app.asset2

import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sync.SyncViewModel
import io.reactivex.rxjava3.functions.Function as l_2

class RefreshErrorHandler(
    private val target: Any
) : SwipeRefreshLayout.OnRefreshListener, CallbackToFutureAdapter.Resolver<Void>, l_2<Any, Any> {

    // onRefresh
    override fun onRefresh() {
        val assetListScreen = target as AssetScreen
        val viewModel = assetListScreen.presentationModel as AssetsViewModel

        // Pull to refresh only pushes Unit into the view model's refreshAction.
        viewModel.refreshAction.accept(Unit)
    }

    // apply
    override fun apply(t: Any): Any {
        val throwable = t as Throwable
        val errorReporter = (target as SyncViewModel).errorReporter

        errorReporter.logger.log(throwable)
        // The logged error is replaced by an empty string.
        return ""
    }

    override fun attachCompleter(e0: CallbackToFutureAdapter.Completer<Void>): Any {
        (target as SurfaceOutputImpl).mCloseFutureCompleter = e0

        return "SurfaceOutputImpl close future complete"
    }
}
