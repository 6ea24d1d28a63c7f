package app.exchange.flow

import app.exchange.jalveno.ApproveAmountEntity
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import result.EvmResult
import swap.FeeCalculator

/** The token approval a DEX swap needs first (AllowanceCheckMapper): the approve transaction for [amount] of the wallet's token, with its fee. */
interface ApprovalInteractor {
    fun approve(wallet: Wallet, address: String, feeCalculator: FeeCalculator, amount: BigDecimal): Single<EvmResult<ApproveAmountEntity>>
}
