package filter

/** One criterion of a filter; app.wallet.send.FilterCriteria holds four of them. */
interface Criterion
