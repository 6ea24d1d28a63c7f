package app.asset2

import io.reactivex.rxjava3.functions.Consumer

// The asset screen model's streams (AssetsViewModel.onAttach) each end in an error handler under its own name; every
// one logs the error to standard error, as StackTracePrinter does, and the stream it ended stays stopped.

val GarraLinErrorConsumer: Consumer<Throwable> = StackTracePrinter
val NavigateErrorConsumer: Consumer<Throwable> = StackTracePrinter
val InitialStateErrorConsumer: Consumer<Throwable> = StackTracePrinter
val AssetFlowErrorConsumer: Consumer<Throwable> = StackTracePrinter
val AssetBalanceErrorConsumer: Consumer<Throwable> = StackTracePrinter
val PeriodSelectErrorConsumer: Consumer<Throwable> = StackTracePrinter
val OpenActionErrorConsumer: Consumer<Throwable> = StackTracePrinter
val SwitchActionErrorConsumer: Consumer<Throwable> = StackTracePrinter
val WalletActionErrorConsumer: Consumer<Throwable> = StackTracePrinter
val RefreshErrorConsumer: Consumer<Throwable> = StackTracePrinter
val UpdatesErrorConsumer: Consumer<Throwable> = StackTracePrinter
val UpdatesResultErrorConsumer: Consumer<Throwable> = StackTracePrinter
val ScreenStateErrorConsumer: Consumer<Throwable> = StackTracePrinter
