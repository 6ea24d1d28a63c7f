/*
 * Forwards each sync result to the owner's asset events as a matching event, then passes the
 * owner's resumedSubject to BasePresenter.cancel.
 */
package app.ui.walletconnect

import app.base.BasePresenter
import app.wallet.sync.ResultEvent
import app.walletconnect.events.SetAssetErrorEvent
import app.walletconnect.events.SetAssetEvent

class ResultConsumer(private val owner: WcRequestPm) : mn.e_2<ResultEvent> {
    override fun accept(resultEvent: ResultEvent) {
        // Each case wraps the result's value in its own event type.
        val message = when (resultEvent) {
            is ResultEvent.Success -> SetAssetErrorEvent(resultEvent.value)
            is ResultEvent.Failure -> SetAssetEvent(resultEvent.value)
        }
        owner.assetEvents.accept(message)
        BasePresenter.cancel(owner.resumedSubject)
    }
}
