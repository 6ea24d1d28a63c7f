/*
 * Gives each error end of the send screen's chains its own name while every one resolves to
 * StackTracePrinter, so changing one chain's handling means replacing its alias or field, not
 * StackTracePrinter itself.
 */
package app.exchange4

import io.reactivex.rxjava3.functions.Consumer

// The error ends of AmountSendPresenter's chains, under the names its file gives them: each prints
// the error, as StackTracePrinter does.

typealias WalletInfoErrorLogger = StackTracePrinter
typealias BalanceErrorLogger = StackTracePrinter
typealias BalanceStreamErrorLogger = StackTracePrinter
typealias AmountErrorLogger = StackTracePrinter
typealias FeeInputErrorLogger = StackTracePrinter
typealias AddressInputErrorLogger = StackTracePrinter
typealias WalletTitleErrorLogger = StackTracePrinter
typealias RecipientsErrorLogger = StackTracePrinter
typealias PolicyErrorLogger = StackTracePrinter
typealias SelectionErrorLogger = StackTracePrinter
typealias CopyErrorLogger = StackTracePrinter
typealias RefreshErrorLogger = StackTracePrinter
typealias ExchangeErrorLogger = StackTracePrinter
typealias CloseErrorLogger = StackTracePrinter
typealias ScanResultErrorLogger = StackTracePrinter
typealias HelpErrorLogger = StackTracePrinter

/**
 * Typed as Consumer<Throwable> so subscribe calls take them directly; loading and navigation both
 * hold StackTracePrinter.
 */
object SubscriptionErrors {
    val loading: Consumer<Throwable> = StackTracePrinter
    val navigation: Consumer<Throwable> = StackTracePrinter
}

/**
 * Selection and message errors share the same printer too.
 */
object WalletErrors {
    val selection: Consumer<Throwable> = StackTracePrinter
    val messages: Consumer<Throwable> = StackTracePrinter
}
