package app.wallet.sync

import app.ada.CardanoToken
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.ada.TokenAmounts
import app.alerts2.Fee
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import messaging.SendMode
import java.math.BigDecimal

/*
 * The steps of AmountUpdateCallable's Cardano branches: the fee of [amount] is the fee of the transaction the send would
 * build (signed, not submitted) to the wallet's own receive address, priced with the network's fee policy.
 */

/** Zips [first] and [second], then waits for the Single that [combiner] makes of the pair. */
fun <A : Any, B : Any, C : Any> zipFlatMap(
    first: SingleSource<A>,
    second: SingleSource<B>,
    combiner: BiFunction<A, B, SingleSource<C>>,
): Single<C> = Single.zip(first, second, combiner).flatMap { it }

/** ADA: the transaction TransactionService would send, under [policy]; SEND_ALL spends the whole balance. */
class CardanoFeeMapper(
    private val fee: Fee.CardanoFee,
    private val selectedFee: SendMode,
    private val wallet: FixedFeeOption,
    private val factory: MultiCoinTransactionFactory,
    private val amount: BigDecimal,
) : Function<FeePolicy, SingleSource<TokenAmounts>> {
    override fun apply(policy: FeePolicy): SingleSource<TokenAmounts> =
        factory.getReceiveAddressUseCase.receiveAddress(wallet).flatMap { own ->
            factory.createCardanoTransaction.send(amount, own, wallet, policy, false, selectedFee == SendMode.SEND_ALL)
        }
}

/** The ADA fee takes the built transaction's fee. */
class CardanoFeeUpdater(private val fee: Fee.CardanoFee) : Function<TokenAmounts, Fee> {
    override fun apply(result: TokenAmounts): Fee {
        fee.amount = result.amount
        return fee
    }
}

/** The first ADA wallet of the era: the one that pays a token transfer's fee. */
object CardanoEraMapper : Function<List<FixedFeeOption>, FixedFeeOption> {
    override fun apply(wallets: List<FixedFeeOption>): FixedFeeOption = wallets.first()
}

/** A native token: the transaction AdaSender would send from the ADA wallet, under the policy. */
class CardanoTokenFeeMapper(
    private val fee: Fee.CardanoFee,
    private val selectedFee: SendMode,
    private val token: CardanoToken,
    private val factory: MultiCoinTransactionFactory,
    private val amount: BigDecimal,
) : BiFunction<FixedFeeOption, FeePolicy, SingleSource<TokenAmounts>> {
    override fun apply(ada: FixedFeeOption, policy: FeePolicy): SingleSource<TokenAmounts> =
        factory.getReceiveAddressUseCase.receiveAddress(ada).flatMap { own ->
            factory.createCardanoTokenTransaction.sendAda(amount, own, ada, policy, selectedFee == SendMode.SEND_ALL, false, token)
        }
}

/** The token's fee takes the built transaction's fee and the minimum ADA its output carries. */
class CardanoTokenFeeUpdater(private val fee: Fee.CardanoFee) : Function<TokenAmounts, Fee> {
    override fun apply(result: TokenAmounts): Fee {
        fee.amount = result.amount
        fee.minAda = result.fee
        return fee
    }
}
