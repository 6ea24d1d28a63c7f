package app.cylevan

/** Holds the pending transaction that the replace-transaction screen replaces (ReplaceTransactionViewModel). */
interface ReplaceTransactionHolder
