package swapmodel

/** The swap screen's quote state, one per swap graph (app.di2.SwapComponentImpl); nothing reads it yet. */
class SwapQuoteState
