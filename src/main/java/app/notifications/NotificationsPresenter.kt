package app.notifications

import app.mainscreen.ClickInboxConsumer
import app.mainscreen.MainPresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * A click on a screen model ([target]); [kind] picks the screen. Kind 13, the home header's inbox button
 * (app.cylevan.UiActionFunction kind 5 on MainPresenter): opens the inbox on its notifications tab, as the presenter's
 * own click chain (ClickInboxConsumer) does.
 */
class NotificationsPresenter(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(click: Any) = when (kind) {
        13 -> ClickInboxConsumer<Unit>(target as MainPresenter).accept(Unit)
        else -> throw IllegalArgumentException("no click of kind $kind")
    }
}
