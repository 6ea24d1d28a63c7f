package ton.send

import app.ton.send.SendJetton
import app.ton.send.SendTon
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet10.Wallet
import crypto.curve.PrivateKey2
import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The values a TON or jetton send loads from the wallet store (app.wallet.balance.TxRequestMapper's TON branches):
 * the sender's address and the key that signs; each is read again when its Single is subscribed. The continuation
 * argument is the caller's (always null).
 */

class TonWalletLoader(private val deps: SendTon, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.tonGateway.getAddress()
}

class TonSeqnoLoader(private val deps: SendTon, completion: Continuation<*>?) : suspend (CoroutineScope) -> PrivateKey2 {
    override suspend fun invoke(scope: CoroutineScope): PrivateKey2 = deps.tonGateway.getPrivateKey()
}

class JettonWalletLoader(private val deps: SendJetton, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.tonGateway.getAddress()
}

class JettonSeqnoLoader(private val deps: SendJetton, completion: Continuation<*>?) : suspend (CoroutineScope) -> PrivateKey2 {
    override suspend fun invoke(scope: CoroutineScope): PrivateKey2 = deps.tonGateway.getPrivateKey()
}

/** The sending wallet as the TON wallet it is. */
class TonWalletMapper : Function<Wallet, TonWallet> {
    override fun apply(wallet: Wallet): TonWallet = wallet as TonWallet

    companion object {
        @JvmField
        val INSTANCE = TonWalletMapper()
    }
}

/** The sending wallet as the jetton it is. */
class JettonWalletMapper : Function<Wallet, TonToken> {
    override fun apply(wallet: Wallet): TonToken = wallet as TonToken

    companion object {
        @JvmField
        val INSTANCE = JettonWalletMapper()
    }
}
