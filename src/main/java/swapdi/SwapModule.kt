package swapdi

/** The swap screen's Dagger module (app.di2.SwapComponentImpl takes it); it holds nothing. */
class SwapModule
