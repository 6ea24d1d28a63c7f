package app.balance

import com.jakewharton.rxrelay3.BehaviorRelay

/** The balance list's presenter: the search text typed into it goes to [balanceService] (app.wallet.ripple.WalletStateCombiner kind 14). */
class GetBalancePresenter(val balanceService: BalanceSearch)

/** The balance list's search: the queries typed, the latest kept (empty to start with). */
class BalanceSearch {
    val searchQueries: BehaviorRelay<String> = BehaviorRelay.createDefault("")
}
