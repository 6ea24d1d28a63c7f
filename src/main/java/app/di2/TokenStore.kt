package app.di2

/** The tokens' store of the transfer and confirm graphs' balance lines (AppComponent.tokenRepository); nothing reads it yet. */
class TokenStore
