package app.di2

/** The token transfers' service of the confirm step (AppComponent.tokenService); nothing reads it yet. */
class TokenService
