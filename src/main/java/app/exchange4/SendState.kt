package app.exchange4

import app.alerts2.Fee
import app.fee2.FeeModel
import app.fee4.CalculationResult
import app.fee4.DefaultAmountFee
import app.misc.Amounts
import result.EvmResult
import common.Optional
import app.wallet10.Wallet
import app.messaging.FeeMode
import app.rx.ReactiveStateUtil
import java.math.BigDecimal
import app.transaction.TransactionBase
import app.fee4.FeeAmount

/**
 * Holds the send form's reactive state: fee mode, wallet, address, amount, memo, selected fee and
 * fees.
 */
class SendState {
    /**
     * The fee mode starts at REGULAR; address and memo start empty, and the amount starts at zero.
     */
    val feeLevel = k7.b_2.J(FeeMode.REGULAR)
    val wallet = k7.b_2<Wallet>()
    val address: k7.b_2<String> = k7.b_2.J("")
    val amount = k7.b_2.J(BigDecimal.ZERO)
    /**
     * Seeded with a successful zero fee, so subscribers get a value before any calculation has
     * run.
     */
    val amountState = k7.b_2.J<CalculationResult<FeeAmount>>(
        CalculationResult.Success(
            DefaultAmountFee(0)
        )
    )
    val memo = k7.b_2.J("")
    /**
     * The selected fee, address error and data-address state all start as null optionals.
     */
    val selectedFee =
        Amounts.stateOf<Optional<Fee>>(
            null
        )
    val addressError = Amounts.stateOf<Optional<String>>(
        null
    )
    val pendingAction = k7.b_2<FeeModel>()
    val dataAddressState =
        Amounts.stateOf<Optional<EvmResult<TransactionBase>>>(
            null
        )

    val fees = k7.b_2<List<Fee>>()

    val amountFlow
        get() = ReactiveStateUtil.observe(amount, amount)

    val selectedFeeFlow
        get() = ReactiveStateUtil.observe(
            selectedFee,
            selectedFee
        )

    val dataAddressFlow
        get() = ReactiveStateUtil.observe(
            dataAddressState,
            dataAddressState
        )

    /**
     * Throws if no wallet has been emitted yet.
     */
    fun currentWallet(): Wallet {
        return wallet.e.get()!!
    }

    val walletFlow
        get() = ReactiveStateUtil.observe(
            wallet,
            wallet
        )

    fun selectFee(fee: Fee) {
        selectedFee.accept(Optional(fee))
    }
}
