package app.di2

/** The explorer links of the transfer's recipient resolver (AppComponent.explorerLinkFactory); nothing reads it yet. */
class ExplorerLinks
