package app.exchange.flow

/** A step of the DEX swap's quote flow, mapped over its Singles (QuoteFeeMapper, QuoteMapper, ApprovalToQuoteMapper). */
fun interface FunctionStep<T : Any, R : Any> : io.reactivex.rxjava3.functions.Function<T, R>
