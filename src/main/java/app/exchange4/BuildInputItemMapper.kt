/*
 * Turns an item model's fee into the amount item the send screen shows. It computes the current
 * wallet's spendable balance, then a non-positive balance leads to address validation and a
 * WithAddress item, a fixed-fee wallet without allowFixedFee gives FeeOnly, and otherwise the
 * balance is converted to fiat for CreateAmountItemMapper.
 */
package app.exchange4

import app.alerts2.Fee
import app.asset4.AssetCategory
import app.ada.FixedFeeOption
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.wallet.sync.ConversionDirection
import functions.Function
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import observables.ObservableUtil
import quotes.AmountItem
import quotes.ItemModel
import ripple.RippleWallet

class BuildInputItemMapper(
    val viewModel: AmountSendPresenter,
) : Function<ItemModel, Single<AmountItem>> {
    override fun apply(amount: ItemModel): Single<AmountItem> {
        // The !! and the cast throw on a null or non-Fee value.
        val token = amount.fee.value!! as Fee
        val fee = token.estimate
        val sourceInfo = viewModel.sendStore.currentWallet
        // Token wallets keep their full balance; no fee is subtracted.
        val balance = if (sourceInfo.category == AssetCategory.TOKEN)
            sourceInfo.balance
        else if (sourceInfo is RippleWallet && token is Fee.RippleFee &&
            fee !is CalculationResult.Pending && fee !is CalculationResult.Failure) {
            // Ripple example: balance 30, fee 0.00001, minXrp 10000000 with decimals 6 gives
            // reserve 10 and spendable 19.99999.
            val balance = sourceInfo.balance.subtract((fee.value as FeeAmount).amount)
            val reserved =
                BigDecimal(token.minXrp).movePointLeft(token.decimals)

            balance.subtract(reserved)
        } else if (fee !is CalculationResult.Pending && fee !is CalculationResult.Failure)
            // Other wallets subtract only a known fee; pending or failed fees give -1 instead.
            sourceInfo.balance.subtract((fee.value as FeeAmount).amount)
        else
            BigDecimal.valueOf(-1) // fee not known yet

        val fixed = sourceInfo is FixedFeeOption && (!amount.allowFixedFee)

        // The -1 value, like any balance at or under zero, takes the address path.
        return if (balance.compareTo(BigDecimal.ZERO) <= 0)
            ObservableUtil.toSingle(viewModel.sendStore.wallet, viewModel.sendStore.wallet)
                .flatMap(viewModel::validateAddress)
                .flatMap(CreateItemMapper(fee, token))
        else if (fixed) Single.just(AmountItem.FeeOnly(fee, token))
        else {
            // A failed conversion becomes zero fiat instead of an error.
            viewModel.balanceUseCase
                .convert(
                    balance,
                    sourceInfo,
                    ConversionDirection.TO_FIAT,
                ).onErrorReturn { BigDecimal.ZERO }
                .map(CreateAmountItemMapper(sourceInfo, fee, token, balance))
        }
    }
}
