package app.history

/** The wallet filter's rows by their sorting, as the assets are ordered: the first commit's [ByPriorityComparator] under the name TransactionListMapper calls. */
typealias WalletFilterComparator = ByPriorityComparator<Any>
