package app.di2

/** The account choice of one activity (ActivityComponent.accountSelector, held by swapdi.SwapPmFactory); nothing reads it yet. */
class AccountSelector
