/*
 * Groups unrelated callbacks in one class: an error mapper, a list concatenator, a UTXO
 * transaction builder, a Firebase component factory, a scene-transition notifier and two static
 * helpers. The main path is the six-argument apply. It picks unspent outputs in list order until
 * their sum passes amount plus fee plus a margin, and adds them as inputs to a mainnet
 * TransactionBuilder. It then sets the fee, change address and one payment output, and returns a
 * TxReceipt holding the built transaction as hex. order is read only by the Throwable apply.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package app.erc20.send

import addresses.BitcoinAddress
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import errors.ErrorResults
import errors.ErrorSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import ledger.BalanceCombiner
import ledger.FeeRows
import app.network.NetworkParams
import scenes.SceneTransition
import app.transfer.TxReceipt
import txbuilder.ChangeStrategy
import txbuilder.InputSelector
import txbuilder.OutputFactory
import txbuilder.ScriptFactory
import txbuilder.TransactionBuilder
import app.di2.CryptoUtils
import utxo.Utxo
import app.wallet10.Wallet
import java.math.BigDecimal
import java.util.ArrayList

class FeeTransactionBuilder(@JvmField val order: Int) :
    Function<Throwable, Any?>,
    BiFunction<MutableList<Any?>, List<Any?>, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    ComponentFactory<Any>,
    SceneTransition.Notifier
{
    // The ErrorSource is ignored; this constructor only sets order to 1.
    @Suppress("UNUSED_PARAMETER")
    constructor(source: ErrorSource) : this(1)

    override fun apply(error: Throwable): Any?
    {
        return when (order) {
            0 -> ErrorResults.wrap(error, "it", error)
            else -> ErrorResults.wrap(error, "it", error)
        }
    }

    override fun apply(response1: MutableList<Any?>, response2: List<Any?>): Any?
    {
        // Changes and returns response1 itself, so the caller's first list grows; an empty
        // response2 leaves it unchanged.
        response1.addAll(response2)
        return response1
    }

    /**
     * Builds and signs a UTXO transaction: (amount, fee, address, wallet, changeAddress, utxo) -> TxReceipt.
     */
    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any?
    {
        // amount is in whole coins, while fee is already in the smallest unit because it is added
        // after scaling.
        val amount = p1 as BigDecimal
        val fee = p2 as BigDecimal?
        val address = p3 as String?
        val wallet = p4 as Wallet
        val changeAddress = p5 as String
        @Suppress("UNCHECKED_CAST")
        val utxo = p6 as List<Utxo>

        // Amount in the smallest unit
        val amountSat = amount.scaleByPowerOfTen(8)
        val selected = ArrayList<Utxo>()
        // Example: amount 0.001 gives amountSat 100000, and fee 2000 gives total 102000 and
        // required 103000.
        val total = amountSat!!.add(fee!!)
        // Inputs must cover amount and fee plus a fixed margin of 1000
        val required = total.add(BigDecimal.valueOf(1000L))

        var sum = BigDecimal.ZERO
        // Greedy selection in list order: with outputs of 60000, 50000 and 20000, the sum passes
        // 103000 at 110000, so two inputs are taken. If the whole list never passes required,
        // every output is selected.
        for (unspent in utxo) {
            sum = sum!!.add(BigDecimal(unspent.value))
            selected.add(unspent)
            if (sum > required) {
                break
            }
        }

        // Always uses mainnet parameters.
        val builder = TransactionBuilder(InputSelector(), ScriptFactory(0), OutputFactory(), ChangeStrategy(0), NetworkParams.mainNet)
        for (unspent in selected) {
            val txHash = CryptoUtils.fromHex(unspent.txHash)
            val value = unspent.value.toLong()
            TransactionBuilder.addInput(builder, txHash, unspent.index, unspent.label, value, unspent.privateKey)
        }
        // toLong drops any fractional part of the fee.
        builder.setFee(fee.toLong())
        builder.changeAddress = changeAddress
        // toLong drops fractions of the smallest unit, so 0.000000015 becomes 1.5 and then 1.
        builder.addOutput(amountSat.toLong(), address!!)
        val transaction = builder.build()

        // The sender address is taken from the first selected input
        val sender = selected.first()
        val fromAddress = BitcoinAddress.Parser.fromScript(NetworkParams.mainNet, sender.privateKey.program).encode()
        return TxReceipt(fromAddress, address, "", amount, BigDecimal.ZERO, transaction.toHex(), wallet, null)
    }

    // The transition arguments are ignored; the listener is always notified.
    override fun notifyListener(listener: SceneTransition.Listener, transition: SceneTransition, isReverse: Boolean)
    {
        listener.onTransitionEvent()
    }

    override fun create(container: ComponentContainer): Any = FirebaseSessionsRegistrar.b(container)

    companion object
    {
        // Adds a row built from index and length to ds, appends ast to contexts, and returns a new
        // BalanceCombiner.
        @JvmStatic
        fun appendPart(index: FeeRows.Key, length: FeeRows.Value, ds: BalanceCombiner, contexts: ArrayList<BalanceCombiner>, ast: BalanceCombiner): BalanceCombiner {
            ds.add(FeeRows.construct(index, length))
            contexts += ast

            return BalanceCombiner()
        }

        // Joins with no separator, so "ab","c","" and "a","bc","" give the same string.
        @JvmStatic
        fun joinThree(parentId: String, projectScope: String, type: String): String = parentId + projectScope + type
    }
}
