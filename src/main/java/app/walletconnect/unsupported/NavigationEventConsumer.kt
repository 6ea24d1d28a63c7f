package app.walletconnect.unsupported

import app.event.UiEvent.ErrorOccurred as SetAssetEvent
import feature.support.SendEmailSupportScreen as SetAssetSuccessEvent
import app.support.SupportEmailResult as AssetSetResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * The support email's lookup (the dialog's support button): found, it goes up as the email to write. The cast fails with
 * a ClassCastException for any element that is not a SupportEmailResult, whatever T is declared as.
 */
internal class NavigationEventConsumer<T : Any>(
    private val pm: WcUnsupportedDappPm,
) : Consumer<T> {
    override fun accept(selectionEvent: T) {
        when (val event = selectionEvent as AssetSetResult) {
            is AssetSetResult.Success -> {
                pm.uiEvents.accept(
                    SetAssetSuccessEvent(
                        supportEmail = event.email
                    )
                )
            }
            is AssetSetResult.Failure -> {
                // A failed lookup posts its error.
                pm.uiEvents.accept(
                    SetAssetEvent(
                        throwable = event.error
                    )
                )
            }
        }
    }
}
