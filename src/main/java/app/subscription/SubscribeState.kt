package app.subscription

import com.jakewharton.rxrelay3.PublishRelay

/** A screen that reloads on a pull-to-refresh: [refresh] signals it (app.wallet.AmountPolicy kind 2). */
class SubscribeState {
    val refresh: PublishRelay<Unit> = PublishRelay.create()
}
