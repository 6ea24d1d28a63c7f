package app.results

/** The outcome of a swap send: the sent transaction's hash, or the error that stopped it (app.wallet.AmountPolicy kind 6). */
class Result(val hash: String?, val error: Throwable?)
