package app.actions

/** An action held until a signal comes (app.wallet.AmountPolicy kind 8 runs it on a Unit). */
typealias PendingAction = () -> Unit
