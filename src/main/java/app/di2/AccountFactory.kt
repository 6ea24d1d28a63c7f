package app.di2

/** Makes the accounts of the swap screen's graph (AppComponent.accountFactory, held by swapdi.SwapPmFactory); nothing reads one yet. */
class AccountFactory
