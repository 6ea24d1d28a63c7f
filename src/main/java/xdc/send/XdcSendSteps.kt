package xdc.send

import app.alerts2.Fee
import app.crypto.hmac.BuildSignedXdcTransaction
import app.crypto.hmac.SendXdcStep1
import app.crypto.hmac.SendXdcTransactionUseCase
import app.transfer.TxReceipt
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function7
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.web3j.crypto.Credentials
import result.EvmResult

/*
 * The steps of an XDC send (app.wallet.balance.TxRequestMapper's XDC branch). The loaders are read again when
 * their Single is subscribed; the continuation argument is the caller's (always null).
 */

/** The account's next nonce (SendXdcStep1). */
internal class XdcNonceLoader(private val deps: SendXdcTransactionUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> BigInteger {
    override suspend fun invoke(scope: CoroutineScope): BigInteger = SendXdcStep1(deps)()
}

/** The nonce as the transaction takes it. */
class XdcNonceMapper : Function<BigInteger, BigInteger> {
    override fun apply(nonce: BigInteger): BigInteger = nonce

    companion object {
        @JvmField
        val INSTANCE = XdcNonceMapper()
    }
}

/** The account's private key (hex), from which the send step makes the signing credentials. */
internal class XdcGasLoader(private val deps: SendXdcTransactionUseCase, completion: Continuation<*>?) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = deps.renleLixGateway.getWalletKey()
}

/** The chosen fee of an XDC send (gas price and limit); an empty choice throws. */
class XdcFeeMapper : Function<Optional<Fee>, Fee.EthereumFee> {
    override fun apply(fee: Optional<Fee>): Fee.EthereumFee = fee.value as Fee.EthereumFee

    companion object {
        @JvmField
        val INSTANCE = XdcFeeMapper()
    }
}

/**
 * Builds and signs the XDC transfer from the zipped values (nonce, credentials, fee, recipient, amount, sender
 * address, wallet), in the order BuildSignedXdcTransaction takes them.
 */
class XdcTxZipper : Function7<BigInteger, Any, Fee.EthereumFee, String, BigDecimal, Any, Wallet, TxReceipt> {
    override fun apply(
        nonce: BigInteger,
        credentials: Any,
        fee: Fee.EthereumFee,
        recipient: String,
        amount: BigDecimal,
        sender: Any,
        wallet: Wallet,
    ): TxReceipt = BuildSignedXdcTransaction()(credentials as Credentials, nonce, fee, recipient, amount, sender as String, wallet)
}

/** A send that failed, as the send's result. */
class XdcSendFallback : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)
}
