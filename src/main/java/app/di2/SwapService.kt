package app.di2

/** A service of the send-transaction screen's graph (app.di2.SendTransactionMembersInjector) the app does not have yet; nothing reads one. */
class SwapService
