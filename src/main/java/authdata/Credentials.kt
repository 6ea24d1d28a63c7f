package authdata

/** The credentials the auth screen's component is built with (app.di2.AuthComponentBuilder); nothing reads them yet. */
class Credentials
