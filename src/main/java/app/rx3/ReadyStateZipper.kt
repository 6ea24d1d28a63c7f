package app.rx3

import app.alerts2.Fee
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal

/**
 * The confirm state of the form: wallet, amount, fee line (the text SyncStateFactory.prepare gives), receiver, whether
 * the fee still loads, and memo (an empty memo is none), built by ConfirmStateCombiner.
 */
class ReadyStateZipper(private val owner: SendViewModel) :
    Function6<Wallet, BigDecimal, Any, String, Boolean, String, SendState> {
    override fun apply(wallet: Wallet, amount: BigDecimal, feeText: Any, address: String, feeLoading: Boolean, memo: String): SendState =
        ConfirmStateCombiner(owner).apply(wallet, amount, feeText.toString(), address, feeLoading, Optional(memo.ifEmpty { null }))
}

/** Pairs the confirm state built for a new fee with that fee. */
class FeePairMapper(private val fee: Fee) : Function<SendState, Pair<SendState, Fee>> {
    override fun apply(state: SendState): Pair<SendState, Fee> = state to fee
}
