package app.evm.send

import address.TxInput
import app.bitcoin.LtcWallet
import app.bitcoin.signPayment
import app.erc20.send.PrivateKeyToCredentials
import app.network.LitecoinParams
import app.transfer.TxReceipt
import app.wallet.litecoin.LitecoinSendContext
import app.wallet.ada.SendTransactionUseCase
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import result.EvmResult

/**
 * A zipper of TxRequestMapper's send pipelines, by kind. Kind 0 (ERC-20 branch): the signing credentials of the
 * loaded private key, for the token's chain. Kind 3 (ADA branch): the four zipped values handed to the [target]
 * function (app.wallet.ada.SendParamsFactory) in order.
 */
class CombinerFunction(private val target: Any, private val kind: Int) :
    BiFunction<Any, Any, Any>, Function4<Any, Any, Any, Any, SendTransactionUseCase.SendParams> {

    override fun apply(chainId: Any, privateKey: Any): Any = when (kind) {
        0 -> PrivateKeyToCredentials.apply(privateKey as String)
        else -> throw IllegalStateException("CombinerFunction has no two-value step of kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): SendTransactionUseCase.SendParams = when (kind) {
        3 -> (target as (Any, Any, Any, Any) -> SendTransactionUseCase.SendParams)(t1, t2, t3, t4)
        else -> throw IllegalStateException("CombinerFunction has no four-value step of kind $kind")
    }
}

/**
 * Two steps of TxRequestMapper's send pipelines. As a Function (ERC-20 branch's fallback): a send that failed, as the
 * send's result (EvmResult.EvmFailure). As a Function6 over the Litecoin send deps (Litecoin branch's zipper): pays the
 * amount to the recipient with the fee (litoshi) from the wallet's coins, the rest to the change address, signed; the
 * receipt of that transfer from the wallet's address, ready to broadcast.
 */
class SendResultFunction(private val target: Any) :
    Function<Throwable, Any>, Function6<BigDecimal, Long, String, LtcWallet, String, List<TxInput>, TxReceipt> {

    override fun apply(error: Throwable): Any = EvmResult.EvmFailure<Any>(error)

    override fun apply(
        amount: BigDecimal,
        fee: Long,
        recipient: String,
        wallet: LtcWallet,
        changeAddress: String,
        coins: List<TxInput>,
    ): TxReceipt = runBlocking {
        val raw = signPayment(coins, amount.scaleByPowerOfTen(8).toLong(), fee, recipient, changeAddress, LitecoinParams.INSTANCE)
        val sender = (target as LitecoinSendContext).litecoinGateway.getAddress(wallet)
        TxReceipt(sender, recipient, "", amount, BigDecimal.ZERO, raw, wallet, null)
    }
}
