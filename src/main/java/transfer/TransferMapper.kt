package transfer

import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/** The balance a send can spend (app.tasks.BalanceRequestHandler): the stored wallet's balance, none when the wallet is gone. */
object TransferMapper : Function<Optional<Wallet>, BigDecimal> {
    override fun apply(wallet: Optional<Wallet>): BigDecimal = wallet.value?.balance ?: BigDecimal.ZERO
}
