package swapmodel

/** The swap parameters the auth screen's component is built with (app.di2.AuthComponentBuilder); nothing reads them yet. */
class SwapParams
