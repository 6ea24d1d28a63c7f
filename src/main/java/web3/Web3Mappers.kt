package web3

import app.wallet.session.DappBrowserEvent
import app.wallet.session.DisconnectAccounts
import app.wallet.session.NoDialogAccounts
import app.wallet.session.PeerMetadata
import app.wallet.session.SessionEvent
import app.wallet.session.SessionRequestModel
import io.reactivex.rxjava3.functions.Function
import session3.Web3RequestHandlerUseCase
import timber.log.Timber

/** The page request's model as the answers without a dialog carry it (as session3.SignRequestMapper builds it). */
internal fun DappBrowserEvent.toRequestModel(): SessionRequestModel {
    val icons = listOf(dappItem.images?.darkImage ?: "", dappItem.images?.lightImage ?: "")
    return SessionRequestModel(id, chainId, request, PeerMetadata(dappItem.name, dappItem.description, dappItem.url, icons), id.toLong(), null)
}

/** A page's wallet_requestPermissions / eth_accounts, answered with the wallet's [account] without a dialog. */
class PermissionsMapper(
    private val connector: Web3RequestHandlerUseCase,
    private val request: DappBrowserEvent,
) : Function<String, SessionEvent> {
    override fun apply(account: String): SessionEvent =
        SessionEvent.NoDialogProposal(NoDialogAccounts(account, listOf(account), request.toRequestModel()))
}

/** A page's wallet_revokePermissions: the wallet's [account] is disconnected from the dapp without a dialog. */
class RevokePermissionsMapper(
    private val connector: Web3RequestHandlerUseCase,
    private val request: DappBrowserEvent,
) : Function<String, SessionEvent> {
    override fun apply(account: String): SessionEvent =
        SessionEvent.NoDialogProposal(DisconnectAccounts(listOf(account), request.toRequestModel()))
}

/**
 * A failed web3 step: the error is logged and the request goes on unanswered (an empty event), as the handler's error
 * models are; [step] names the step in the log.
 */
open class Web3ErrorFallback(private val step: Int = 0) : Function<Throwable, SessionEvent> {
    override fun apply(error: Throwable): SessionEvent {
        Timber.e(error, "web3 request step %d failed", step)
        return SessionEvent.Empty
    }
}
