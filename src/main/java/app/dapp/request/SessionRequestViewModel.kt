package app.dapp.request

import app.wallet.session.EnableChainSessionRequestData
import app.wallet.session.SourcedEvent
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/**
 * A dapp's request to enable a chain, shown as a sheet: [requestData] is the request, [loading] and [isVisible] the
 * sheet's state; a request taken on goes out on [sessionEvents] (a browser dapp's) and [closeCommand] closes the sheet.
 */
class SessionRequestViewModel(val requestData: EnableChainSessionRequestData) : PresentationModel() {
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val isVisible = state(true)
    val closeCommand = command<Unit>()
    val sessionEvents = SessionEvents()

    /** The session requests of the dapp browser. */
    class SessionEvents {
        val requests: PublishRelay<SourcedEvent> = PublishRelay.create()
    }
}
