/*
 * Turns each SupportLink into an event sent on the router's subject. An email link becomes
 * SendEmailSupportScreen and a text link becomes SetTextEvent.
 */
package screen

import dispatch.sendEvent
import link.SupportLink
import io.reactivex.rxjava3.functions.Consumer as e_2
import feature.support.SendEmailSupportScreen
import feature.support.SetTextEvent

/** Handles support links based on their type. */
class SupportLinkConsumer<T>(private val router: ScreenPresenter) : e_2<SupportLink> {
    override fun accept(supportLink: SupportLink) = router.run {
        when (supportLink) {
            is SupportLink.Email -> sendEvent(subject, SendEmailSupportScreen(supportLink.email))
            is SupportLink.Text -> sendEvent(subject, SetTextEvent(supportLink.text))
        }
        // The trailing Unit makes run, and so accept, return Unit as Consumer requires, whatever
        // the when branch evaluates to.
        Unit
    }
}
