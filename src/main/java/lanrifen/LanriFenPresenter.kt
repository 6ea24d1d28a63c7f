package lanrifen

import app.asset4.Asset
import app.base.BasePresenter
import app.event.UiEvent
import resources.ResourcesRepository
import app.rx.createEventRelay
import app.rx.createRelay
import common.Optional
import io.noone.androidwallet.R

/**
 * An empty walletState makes updateMessage dismiss the dialog instead of showing text.
 */
class LanriFenPresenter(
    private val walletState: Optional<Asset>,
    private val resources: ResourcesRepository,
) : BasePresenter() {

    val firstButtonState = createRelay<Unit>()
    val secondButtonState = createRelay<Unit>()

    val messageText = createEventRelay<String>()
    val dismissEvent = createEventRelay<Unit>()

    override fun setupStreams() {
        val firstButtonClicks = firstButtonState.asObservable().subscribe {
            dismissEvent emit Unit
            // Unlike the second button, this asserts non-null, so a click with an empty
            // walletState throws.
            uiEvents emit UiEvent.AssetViewed(walletState.value!!)
        }
        disposables.add(firstButtonClicks)
        val secondButtonClicks = secondButtonState.asObservable().subscribe {
            dismissEvent emit Unit
            // Dismisses regardless, but only navigates when an asset is present.
            if (walletState.isPresent) uiEvents emit UiEvent.AssetDetailOpened(walletState.value!!)
        }
        disposables.add(secondButtonClicks)
    }

    override fun updateMessage() {
        if (walletState.isPresent) {
            // Families other than those listed emit no message and leave the dialog open.
            when (walletState.value!!.family) {
                Asset.Family.TON -> messageText emit resources.getString(R.string.ton)

                Asset.Family.EVM -> {
                    // An EVM asset without evm data cannot build the header, so the dialog closes
                    // instead.
                    val evm = walletState.value!!.evm ?: run { dismiss(dismissEvent); return }
                    val fns = evm.familyShortName
                    messageText emit resources
                        .getString(R.string.restore2_header)
                        .format(fns, fns)
                }

                Asset.Family.SOL -> messageText emit resources.getString(R.string.sol)
                Asset.Family.XLM -> messageText emit resources.getString(R.string.xlm)
                else -> Unit
            }
        } else {
            dismiss(dismissEvent)
        }
    }
}
