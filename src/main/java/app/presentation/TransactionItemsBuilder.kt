package app.presentation

/** Builds the transaction rows of the asset screen (its model is built with one). */
class TransactionItemsBuilder
