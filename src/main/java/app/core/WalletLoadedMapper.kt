package app.core

import app.exchange.model.ApproveData
import app.result.Outcome
import io.reactivex.rxjava3.functions.Supplier

/** Gives the approve data held here once the wallet's load completes (WalletBalanceMapper). */
class WalletLoadedMapper(@JvmField val data: Outcome<ApproveData>) : Supplier<Outcome<ApproveData>> {
    override fun get(): Outcome<ApproveData> = data
}
