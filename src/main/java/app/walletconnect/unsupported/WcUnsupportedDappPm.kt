package app.walletconnect.unsupported

import app.asset.repository.WalletRepository
import app.base.BasePresenter
import app.crypto.ICryptoRepository
import logging.Logger
import me.dmdev.rxpm.command
import app.wallet.session.SyncDependencies
import com.valtatix.walletkit.client.Wallet
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.rx3.rxSingle

internal class WcUnsupportedDappPm(
    val sessionProposal: Wallet.Model.SessionProposal,
    val walletRepository: WalletRepository,
    val keyManager: ICryptoRepository
) : BasePresenter() {
    val supportClickEvent = command<Unit>()

    // Rejects the session proposal as unsupported on every dismiss
    val dismissEvent = command<Unit> {
        // The rejection runs as a side effect on each emitted value, so several dismisses send
        // several rejections.
        doOnNext(RejectProposalConsumer(this@WcUnsupportedDappPm))
    }

    override fun onCreate() {
        observeSupportClicked()
    }

    private fun observeSupportClicked() {
        // flatMap does not cancel earlier selections, so repeated taps can run selectAsset
        // concurrently and post results in completion order.
        val disposable = supportClickEvent.observable
            .flatMap { rxSingle { walletRepository.selectAsset() } }
            .subscribe(NavigationEventConsumer(this))
        // Added to disposables so the subscription ends with the presenter.
        disposables.add(disposable)
    }

    internal class RejectProposalConsumer<T>(
        val pm: WcUnsupportedDappPm,
    ) : Consumer<T> {
        override fun accept(value: T & Any) {
            // Errors are only logged, so a failed rejection never breaks the dismiss stream.
            try {
                pm.keyManager.rejectSessionProposal(pm.sessionProposal.proposerPublicKey, SyncDependencies.UNSUPPORTED)
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }
}
