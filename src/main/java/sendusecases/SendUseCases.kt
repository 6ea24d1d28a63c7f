package sendusecases

import app.wallet10.Wallet
import fees.FeeOption
import io.reactivex.rxjava3.core.Single

// The amount-send screen's (app.exchange4.AmountSendPresenter's) use cases, with the members its steps call.

/** Whether [wallet] can send to an address. */
interface AddressValidator {
    fun isValid(wallet: Wallet, address: String): Boolean
}

/** The fee options a wallet offers for a send. */
interface FeeUseCase {
    fun fees(wallet: Wallet): Single<List<FeeOption>>
}

/** The balance of the wallet to send from (the screen reads it from its SendStore). */
interface BalanceUseCase
