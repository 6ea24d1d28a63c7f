/*
 * Builds a no-dialog account request from a dapp browser event once the account string is known,
 * returning an already-completed Single. Peer metadata comes from the event's dapp item.
 */
package session3

import app.shimmer.CollectionUtils
import app.wallet.session.DappBrowserEvent
import app.wallet.session.NoDialogRequestAccounts
import app.wallet.session.PeerMetadata
import app.wallet.session.SessionEvent
import app.wallet.session.SessionRequestModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class SignRequestMapper(
    private val useCase: Web3RequestHandlerUseCase,
    private val event: DappBrowserEvent
) : Function<String, Single<SessionEvent>> {

    override fun apply(accounts: String): Single<SessionEvent> {
        // The single account string is passed through CollectionUtils.wrapSingleton to form the
        // request's account list.
        val accountList = CollectionUtils.wrapSingleton(accounts)

        val dappItem = event.dappItem
        val name = dappItem.name
        // A missing images object gives empty strings, keeping the two-entry icon list in
        // dark-then-light order.
        val darkImage = dappItem.images?.darkImage ?: ""
        val lightImage = dappItem.images?.lightImage ?: ""

        val peerMetadata = PeerMetadata(
            name,
            dappItem.description,
            dappItem.url,
            listOf(darkImage, lightImage)
        )

        // No chain check is made here, so every call emits a NoDialogProposal carrying a request.
        val accountsRequest = NoDialogRequestAccounts(
            accountList,
            SessionRequestModel(
                event.id,
                event.chainId,
                event.request,
                peerMetadata,
                event.id.toLong(),
                null
            )
        )

        return Single.just(
            SessionEvent.NoDialogProposal(accountsRequest)
        )
    }
}
