package tron.send

import app.crypto3.BlockRef
import app.crypto4.DerivationKey
import app.tron.TronSendDependencies
import app.tron.TronSendStep3
import app.tron.TronSendStep4
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The values a TRX send loads from the network and the key store (app.wallet.balance.TxRequestMapper's Tron branch);
 * each is read again when its Single is subscribed. The continuation argument is the caller's (always null).
 */

/** The sender's address. */
internal class TronAccountLoader(private val deps: TronSendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.tronGateway.getAddress()
}

/** The latest block, which the transaction references. */
internal class TronBlockLoader(private val deps: TronSendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> BlockRef {
    override suspend fun invoke(scope: CoroutineScope): BlockRef = TronSendStep3(deps)()
}

/** The account's key, which signs the transaction. */
internal class TronResourceLoader(private val deps: TronSendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> DerivationKey {
    override suspend fun invoke(scope: CoroutineScope): DerivationKey = TronSendStep4(deps)()
}
