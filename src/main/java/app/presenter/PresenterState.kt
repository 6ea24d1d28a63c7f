package app.presenter

import com.jakewharton.rxrelay3.BehaviorRelay

/** What a page shows: its title and its rows (app.wallet.AmountPolicy's last kind fills them from a PageData). */
class PresenterState {
    val title: BehaviorRelay<String> = BehaviorRelay.create()
    val items: BehaviorRelay<List<Any?>> = BehaviorRelay.create()
}
