package common

/**
 * A value that may be absent, for streams that cannot carry null (RxJava). Two Optionals are
 * equal when their values are, so an empty one equals every other empty one.
 */
data class Optional<out T>(@JvmField val value: T?) {
    val isPresent: Boolean get() = value != null
    val present: Boolean get() = value != null
    fun isEmpty(): Boolean = value == null

    /** Whether a value is present, under the name the buy provider picker (app.buy.providers) reads. */
    val hasValue: Boolean get() = value != null

    /** The value, under the name the jalveno swap steps read it by (app.jalveno.FeeAndSendAllCombiner, SwapParamsSubmitter). */
    val `val`: T? get() = value

    /** Whether a value is present, under the name the buy flow's provider filter (actions.FlagPredicate) reads. */
    val flag: Boolean get() = value != null

    /** Whether a value is present, under the name the swap's range step (wallet.create.FeeSuggestionMapper) reads. */
    val resolved: Boolean get() = value != null

    /** Whether a value is present, under the name the send form's filter (app.exchange4.EnabledFilter) reads. */
    val enabled: Boolean get() = value != null

    /** Whether a value is present, under the name the calendar filter's date step (app.meta.SwitchingCallback kind 1) reads. */
    val isValid: Boolean get() = value != null

    /** Whether a value is present, under the name the buy form's button step (app.cylevan.DispatchingHandler kind 4) reads. */
    val loaded: Boolean get() = value != null

    /** Whether a value is present, under the name the exchange submit report (app.exchange.ui.WalletFlowMapper) reads the price by. */
    val isLoaded: Boolean get() = value != null

    /** The value, under the name the wallet groups' detected-balance step reads it by (app.wallet.ripple.WalletStateCombiner). */
    val data: T? get() = value

    /** The value, or an empty text when there is none (the share text's explorer link, app.wallet.sync.ExplorerMessageFormatter). */
    fun nullSafe(): Any = value ?: ""

    /** The value; an empty Optional throws (the EVM fee row step, CompositeStepHandler kind 4, reads it so). */
    fun get(): T = value ?: throw NoSuchElementException("No value present")

    /** [ifEmpty]'s result when no value is held, else [ifPresent] applied to the value. */
    fun <R> fold(ifEmpty: () -> R, ifPresent: (T) -> R): R = if (value == null) ifEmpty() else ifPresent(value)

    /** The value, or null when there is none (tron.data.SaveTransactionsAction reads the stored TRX coin so). */
    fun getOrNull(): T? = value

    /** The value passed through [transform], empty staying empty (the selectors' id mappers, app.garralin). */
    fun <R> map(transform: (T) -> R): Optional<R> = Optional(value?.let(transform))
}
