package web3

import app.asset4.AssetCategory
import app.evm.data.rawRpcCall
import app.wallet.session.DappBrowserEvent
import app.wallet.session.DappBrowserEventMapper
import app.wallet.session.SessionEvent
import app.wallet10.Wallet
import common.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import session3.CheckNamespacesCoroutine
import session3.GetEvmAddressCoroutine
import session3.GetEvmChainsCoroutine
import session3.GetNoDialogDataCoroutine
import session3.GetWeb3NamespacesUseCase
import session3.WcHandleCoroutine
import session3.WcHandleTimeoutCoroutine
import session3.Web3RequestHandlerUseCase
import kotlin.coroutines.Continuation

// The suspend steps of the web3 request handling (app.cylevan.RequestDispatcher kind 17), each run with rxSingle: they
// read the wallet's chains, accounts and wallets through the session3 steps, or call the dapp's chain.

/** A dapp browser page's request to sign or send, on the EVM chain [chainId]: the request dialog's event with the
 * chain's wallet, or, with no wallet of the chain, the enable-chain dialog's event for the chain's coin. */
class SessionRequestBlock(
    private val connector: Web3RequestHandlerUseCase,
    private val chainId: Long,
    private val request: DappBrowserEvent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> SessionEvent {
    override suspend fun invoke(scope: CoroutineScope): SessionEvent {
        val wallet = connector.evmGateway.observeWallet(chainId).first().value
        if (wallet != null) return connector.mapper.toSessionRequestEvent(wallet, request)
        val coin = connector.evmGateway.deleteTransactions(chainId, AssetCategory.WALLET, null).first()
        return connector.mapper.toEnableChainSessionRequest(request, coin, chainId)
    }
}

/** A page's read-only call (eth_call, eth_estimateGas, eth_getTransactionReceipt) forwarded to its chain; the chain's
 * answer goes back to the page without a dialog. */
class RpcCallBlock(
    private val request: DappBrowserEvent,
    private val connector: Web3RequestHandlerUseCase,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> SessionEvent {
    override suspend fun invoke(scope: CoroutineScope): SessionEvent {
        val payload = request.request
        val chainId = DappBrowserEventMapper.hexToLong(request.chainId)
        val result = rawRpcCall(payload.params, chainId, payload.method, connector.evmGateway, payload.id)
        return SessionEvent.NoDialogProposal(app.wallet.session.NoDialogRpcCall(result, request.toRequestModel()))
    }
}

/** The wallet's EVM account (its address), which permission and disconnect answers carry. */
class PermissionsBlock(private val connector: Web3RequestHandlerUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = GetNoDialogDataCoroutine(connector)()
}

/** The account a page's eth_requestAccounts is answered with. */
class RequestAccountsBlock(private val walletClient: GetWeb3NamespacesUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = GetEvmAddressCoroutine(walletClient)()
}

/** The account whose permissions a page revokes. */
class RevokePermissionsBlock(private val connector: Web3RequestHandlerUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = GetNoDialogDataCoroutine(connector)()
}

/** The EVM chain ids the wallet holds, which a chain switch must name. */
class SwitchChainBlock(private val walletClient: GetWeb3NamespacesUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Long> {
    override suspend fun invoke(scope: CoroutineScope): List<Long> = GetEvmChainsCoroutine(walletClient)()
}

/** The Solana chains offered to a dapp's session proposal. */
class LoadAccountsBlock(private val walletClient: GetWeb3NamespacesUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> = CheckNamespacesCoroutine(walletClient)()
}

/** The EVM chains offered to a dapp's session proposal. */
class LoadChainsBlock(private val walletClient: GetWeb3NamespacesUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Long> {
    override suspend fun invoke(scope: CoroutineScope): List<Long> = GetEvmChainsCoroutine(walletClient)()
}

/** The Solana wallet a dapp's WalletConnect request is for. */
class SolanaSignBlock(private val connector: Web3RequestHandlerUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> Optional<Wallet> {
    override suspend fun invoke(scope: CoroutineScope): Optional<Wallet> = WcHandleCoroutine(connector)()
}

/** The wallet of the EVM chain [chainId] a dapp's WalletConnect request is for, empty when the chain is not enabled. */
class EvmChainBlock(
    private val connector: Web3RequestHandlerUseCase,
    private val chainId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Optional<Wallet> {
    override suspend fun invoke(scope: CoroutineScope): Optional<Wallet> = WcHandleTimeoutCoroutine(connector, chainId)()
}
