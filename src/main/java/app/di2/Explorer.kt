package app.di2

/** The block explorer of the transfer's recipient resolver (AppComponent.explorerFactory); nothing reads it yet. */
class Explorer
