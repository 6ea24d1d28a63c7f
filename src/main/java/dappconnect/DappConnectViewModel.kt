package dappconnect

import app.base.BasePresenter
import app.di2.AppComponent
import app.di2.CoreComponent
import app.wallet.session.DappConnectData
import app.wallet.session.RejectionReason
import app.walletconnect2.DappConnectScreen
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import session3.GetEvmChainsCoroutine
import session3.NamespacesCombiner
import session3.WalletKitDelegate
import session3.Web3Gateways
import timber.log.Timber

/**
 * The dapp-connect screen's model (built by app.walletconnect2.WalletKitClientFactory): a WalletConnect session proposal
 * under review (WalletKitDelegate.pendingProposal). Connect grants the dapp the wallet's EVM chains and Solana with their
 * accounts (the first commit's session3.NamespacesCombiner) through WalletKit.approveSession; Cancel, or closing the
 * screen, refuses it (WalletKitDelegate.rejectSessionProposal). Either way the proposal slot is freed and the outcome
 * goes out on DappConnectScreen.events.
 */
class DappConnectViewModel(val component: CoreComponent, val connectData: DappConnectData) : BasePresenter() {

    val closeCommand = command<Unit>()

    private var answered = false

    private val proposal: Wallet.Model.SessionProposal get() = connectData.sessionProposal!!

    val connectAction = action<Unit> {
        filter { !answered }.doOnNext { answered = true }.switchMapMaybe {
            val root = component as AppComponent
            val gateways = Web3Gateways(root.evmGatewayProvider.get(), root.solanaGatewayProvider.get())
            rxSingle {
                NamespacesCombiner.apply(gateways.evmGateway.activeWalletId(), GetEvmChainsCoroutine(gateways)(),
                    gateways.solanaGateway.sessions, gateways.solanaGateway.getAddress())
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError {
                // The wallet's accounts could not be read: the proposal is dropped unanswered, as a failed approval is.
                Timber.e(it)
                WalletKitDelegate.pendingProposal = null
                closeCommand.trigger()
            }.onErrorComplete()
        }.doOnNext { namespaces ->
            WalletKit.approveSession(Wallet.Params.SessionApprove(proposal.proposerPublicKey, namespaces), {
                WalletKitDelegate.pendingProposal = null
                val topic = WalletKit.getListOfActiveSessions().lastOrNull()?.topic
                DappConnectScreen.events.accept(DappConnectEvent.Approved(proposal, topic))
            }, {
                Timber.e(it.throwable)
                WalletKitDelegate.pendingProposal = null
            })
            closeCommand.trigger()
        }
    }

    val rejectAction = action<Unit> {
        filter { !answered }.doOnNext {
            answered = true
            WalletKitDelegate.rejectSessionProposal(proposal.proposerPublicKey, RejectionReason.USER_REJECTED)
            DappConnectScreen.events.accept(DappConnectEvent.Rejected(proposal))
            closeCommand.trigger()
        }
    }
}
