package app.erc20.send

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import sendmessages.FieldState
import walletservices.ValidationChecker

/** The entered amount checked against [Wallet]'s spendable balance (MultiFunctionAdapter kind 14), as app.exchange4.AmountMapper checks it. */
class WalletValidationMapper(private val checker: ValidationChecker) : Function<Wallet, FieldState> {
    override fun apply(wallet: Wallet): FieldState {
        val balance = wallet.availableBalance.toBigDecimal().movePointLeft(wallet.decimals)
        val amount = checker.repository.amount.value
        return if (amount != null && amount > balance) FieldState.Invalid else FieldState.None
    }
}
