package app.zippers

import app.alerts2.Fee
import app.rx3.SendViewModel
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

/**
 * Kind 5: a new fee window estimates the form's fees again, for its wallet and amount, and keeps the optimal one (the
 * form's selected fee when none is optimal).
 */
class FeeZipper(private val owner: SendViewModel, private val kind: Int) :
    Function3<Wallet, Fee, BigDecimal, SingleSource<Fee>> {
    override fun apply(wallet: Wallet, selected: Fee, amount: BigDecimal): SingleSource<Fee> =
        owner.balanceRepository.estimateFee(wallet, null, amount).map(SendViewModel.SelectedFeeResolver(selected, owner))
}
