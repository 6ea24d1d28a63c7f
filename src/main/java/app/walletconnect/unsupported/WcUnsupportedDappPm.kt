/*
 * Presentation model with two actions. Support clicks are fed to loadSupportEmail, and each result
 * is handed to NavigationEventConsumer, which posts to uiEvents. Dismiss events reject the
 * proposal through keyManager with SyncDependencies.UNSUPPORTED. The support subscription starts
 * in onCreate and is held in disposables.
 */
package app.walletconnect.unsupported

import app.wallet.sync.SupportEmailProvider as WalletRepository
import app.base.BasePresenter
import session3.Web3EventHub as ICryptoRepository
import app.log.Logger
import me.dmdev.rxpm.action
import app.wallet.session.RejectionReason as SyncDependencies
import com.reown.walletkit.client.Wallet
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.rx3.rxSingle

internal class WcUnsupportedDappPm(
    val sessionProposal: Wallet.Model.SessionProposal,
    val walletRepository: WalletRepository,
    val keyManager: ICryptoRepository
) : BasePresenter() {
    /**
     * This is fed by the dialog's secondary button and has no effect until onCreate subscribes to
     * it.
     */
    val supportClickEvent = action<Unit>()

    // Rejects the session proposal as unsupported on every dismiss
    val dismissEvent = action<Unit> {
        doOnNext(RejectProposalConsumer(this@WcUnsupportedDappPm))
    }

    override fun onCreate() {
        observeSupportClicked()
    }

    private fun observeSupportClicked() {
        // flatMapSingle does not cancel earlier lookups, so repeated taps can run loadSupportEmail
        // concurrently and post results in completion order.
        val disposable = supportClickEvent.observable
            .flatMapSingle { rxSingle { walletRepository.loadSupportEmail() } }
            .subscribe(NavigationEventConsumer(this))
        // Adding it to disposables ties the subscription's lifetime to the presenter's.
        disposables.add(disposable)
    }

    internal class RejectProposalConsumer<T : Any>(
        val pm: WcUnsupportedDappPm,
    ) : Consumer<T> {
        override fun accept(value: T) {
            // If rejectSessionProposal throws, the exception is logged and not rethrown. A throw
            // inside doOnNext would otherwise end the dismissEvent stream with an error.
            try {
                pm.keyManager.rejectSessionProposal(pm.sessionProposal.proposerPublicKey, SyncDependencies.UNSUPPORTED)
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }
}
