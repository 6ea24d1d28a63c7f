/*
 * Packs several small functions into one class: kind selects which body apply runs, and first and
 * second hold the values that body captured. Kinds 1 to 3 start a signing request, join approve
 * state with an address, or create a transfer and chain its follow-up, while any other kind picks
 * a wallet from a list. The HandlerSource constructor builds a handler pair instead, and combine,
 * convert and resolve forward to one member of that pair depending on the options.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package app.bits

import app.bundle.wrapAsSingleResult
import app.bundle.zipPairSafe
import app.exchange.approve.ApproveAddressLoader
import app.exchange.approve.ApproveStateLoader
import app.exchange.approve.ApproveStateMapper
import app.exchange.approve.EthApproveExchangeUseCase
import app.wallet10.Wallet
import app.exchange.approve.ApproveSendStep as CreateTransferStep2
import app.exchange.approve.ApproveHashMapper as CreateTransferStep3
import app.exchange.approve.EthApproveExchangeUseCase as XdcCreateTransferTransaction
import approval.ApprovalSettings
import bitcoincash.BitcoinCashOperationFactory
import common.ApproveRequestCombiner
import result.EvmResult
import functions.Function
import java.math.BigInteger
import kotlinx.coroutines.rx3.rxSingle
import params.SendParams
import reactive.HandledSingle
import recipients.Recipient
import signing.Credential
import signing.SignRequest
import transactions.RawTransactionData
import transfer.SendContext
import transfer.TransferFunctions

// apply() dispatches on kind; the handler methods delegate to the wrapped handler when the options ask for it.
class CompositeHandler : ValueHandler, Function<Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * first and second are untyped and are cast in each branch, so they must hold the types that
     * the chosen kind, or the handler methods, expect.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * second is a WrappedHandler around the same BasicHandler stored in first.
     */
    constructor(source: HandlerSource) {
        kind = 0
        first = BasicHandler<Any?>(source)
        second = WrappedHandler(first, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            1 -> {
                // The signer index comes from the credential and the amount from the captured
                // SendParams; the execute call's result is what apply returns.
                val credential = obj as Credential
                val context = first as SendContext
                val executor = context.executor
                val params = second as SendParams
                val amount = params.amount
                val index = credential.index
                executor.execute(SignRequest("send", index, amount))
            }
            2 -> {
                val addressFrom = obj as String
                val useCase = first as EthApproveExchangeUseCase
                // State and address are loaded as two separate Singles and joined only by
                // zipPairSafe, with the combiner given the settings and the original addressFrom.
                val state = rxSingle(block = ApproveStateLoader(useCase)).i(ApproveStateMapper)
                val address = rxSingle(block = ApproveAddressLoader(useCase, addressFrom))
                val settings = second as ApprovalSettings
                zipPairSafe(state, address, ApproveRequestCombiner(settings, addressFrom))
            }
            3 -> {
                // obj must be a Pair; the recipient goes to the send step and the amount to the
                // hash step, and TransferFunctions of kind 5 handles the created result.
                val (recipient, amount) = obj as Pair<Recipient, BigInteger>
                val transaction = first as XdcCreateTransferTransaction
                val result = second as EvmResult<*>
                val created = rxSingle(block = CreateTransferStep2(transaction, recipient, result))
                    .i(CreateTransferStep3(result, amount))
                val next = TransferFunctions(5, recipient, transaction)
                wrapAsSingleResult(HandledSingle(created, next))
            }
            else -> {
                // first throws NoSuchElementException when no wallet matches the factory's current
                // wallet address, which is looked up again for each wallet compared.
                val wallet = (obj as List<Wallet>).first {
                    it.address == (second as BitcoinCashOperationFactory<*>).walletSource.current().address
                }
                Pair(wallet, first as RawTransactionData)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun combine(value: Any?, other: Any?, options: HandlerOptions?): Any? {
        // Null or unwrapped options go to the BasicHandler in first; these casts hold only for an
        // instance built from a HandlerSource.
        return if (options != null && options.wrapped) (second as WrappedHandler).combine(value, other, options)
        else (first as BasicHandler<Any?>).combine(value, other, options)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: Any?, options: HandlerOptions?): Any? {
        return if (options != null && options.wrapped) (second as WrappedHandler).convert(value, options)
        else (first as BasicHandler<Any?>).convert(value, options)
    }

    @Suppress("UNCHECKED_CAST")
    override fun resolve(value: Any?, options: HandlerOptions?): Any? {
        return if (options != null && options.wrapped) (second as WrappedHandler).resolve(value, options)
        else (first as BasicHandler<Any?>).resolve(value, options)
    }
}
