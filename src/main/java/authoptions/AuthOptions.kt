package authoptions

/** The options the auth screen's component is built with (app.di2.AuthComponentBuilder); nothing reads them yet. */
class AuthOptions
