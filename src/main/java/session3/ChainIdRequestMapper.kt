/*
 * Turns a dapp browser chain-switch event into a SessionEvent, given the chain ids the wallet
 * accepts; as an RxJava Function returning an already-resolved Single, it fits a flatMap. A
 * supported chain yields a NoDialogProposal that wraps a NoDialogSwitchChainIdRequest; any other
 * chain yields a proposal carrying null.
 */
package session3

import app.wallet.session.DappBrowserEvent
import app.wallet.session.NoDialogSwitchChainIdRequest
import app.wallet.session.PeerMetadata
import app.wallet.session.SessionEvent
import app.wallet.session.SessionRequestModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import logging.Logger
import logging.Logger2

internal class ChainIdRequestMapper(
    private val useCase: Web3RequestHandlerUseCase,
    private val event: DappBrowserEvent
) : Function<List<Long>, Single<SessionEvent>> {

    override fun apply(validChains: List<Long>): Single<SessionEvent> {
        val eventChainId = event.chainId

        // The check converts event.chainId with hexToLong. The chain id placed in the switch
        // request is read separately, from the "chainId" field of the request params, and becomes
        // "0x1" when extractJsonField returns null.
        return if (validChains.contains(useCase.mapper.hexToLong(eventChainId))) {
            // Valid chain — proceed with request
            val hexChainId =
                useCase.mapper.extractJsonField(event.request.params, "chainId") ?: "0x1"

            val dappItem = event.dappItem
            val name = dappItem.name
            // A missing images object gives empty strings, so the icon list always has two
            // entries: dark first, then light.
            val darkImage = dappItem.images?.darkImage ?: ""
            val lightImage = dappItem.images?.lightImage ?: ""

            val peerMetadata = PeerMetadata(
                name,
                dappItem.description,
                dappItem.url,
                listOf(darkImage, lightImage)
            )

            // SessionRequestModel receives event.id twice, once as is and once converted with
            // toLong.
            val switchRequest = NoDialogSwitchChainIdRequest(
                hexChainId,
                SessionRequestModel(
                    event.id,
                    event.chainId,
                    event.request,
                    peerMetadata,
                    event.id.toLong(),
                    null
                )
            )

            Single.just(SessionEvent.NoDialogProposal(switchRequest))
        } else {
            // Unsupported chain — emit a proposal without a request
            Logger.LoggerInstance.e("this chainId is not supported")
            // An unsupported chain still succeeds rather than erroring, so subscribers must handle
            // a null payload.
            Single.just(SessionEvent.NoDialogProposal(null))
        }
    }
}
