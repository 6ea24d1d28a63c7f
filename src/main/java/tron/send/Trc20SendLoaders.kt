package tron.send

import app.crypto3.BlockRef
import app.crypto4.DerivationKey
import app.tron.Trc20SendDependencies
import app.tron.Trc20SendStep3
import app.tron.Trc20SendStep5
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The values a TRC-20 token send loads from the network and the key store (app.wallet.balance.TxRequestMapper's
 * TRC-20 branch); each is read again when its Single is subscribed. The continuation argument is the caller's (null).
 */

/** The sender's address. */
internal class Trc20AccountLoader(private val deps: Trc20SendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.tronGateway.getAddress()
}

/** The latest block, which the transaction references. */
internal class Trc20BlockLoader(private val deps: Trc20SendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> BlockRef {
    override suspend fun invoke(scope: CoroutineScope): BlockRef = Trc20SendStep3(deps)()
}

/** The account's key, which signs the transaction. */
internal class Trc20ResourceLoader(private val deps: Trc20SendDependencies, completion: Continuation<*>?) : suspend (CoroutineScope) -> DerivationKey {
    override suspend fun invoke(scope: CoroutineScope): DerivationKey = Trc20SendStep5(deps)()
}
