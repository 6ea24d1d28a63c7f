package transaction

/** The transaction being prepared; its provider is held by app.di2.FeesMembersInjector, nothing reads it. */
class TransactionDraft
