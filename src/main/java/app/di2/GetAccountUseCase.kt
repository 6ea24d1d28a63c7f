package app.di2

/** Reads the activity's account (ActivityComponent.getAccountUseCase, held by swapdi.SwapPmFactory); nothing calls it yet. */
class GetAccountUseCase
