package app.di2

/** The send graph's swap service (app.di2.SendTransactionMembersInjector), held only. */
class SwapService
