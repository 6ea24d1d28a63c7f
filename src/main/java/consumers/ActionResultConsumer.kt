package consumers

import app.support.SupportLink
import dispatch.sendEvent
import feature.support.SetTextEvent
import io.reactivex.rxjava3.functions.Consumer
import screen.ScreenPresenter

/**
 * The support link a details row asked for (kind 13, JalvenoTxDetailsPm): a URL opens in the
 * browser screen; the in-app chat is the screen's "more info" command.
 */
class ActionResultConsumer(private val pm: ScreenPresenter, private val kind: Int) : Consumer<SupportLink> {
    override fun accept(link: SupportLink) {
        when (link) {
            is SupportLink.UrlLink -> sendEvent(pm.subject, SetTextEvent(link.url))
            is SupportLink.SupportChat -> pm.actionClicked.accept(Unit)
        }
    }
}
