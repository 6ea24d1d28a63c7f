package authmodule

/** The auth screen's Dagger module (app.di2.AuthComponentBuilder holds it); it holds nothing. */
class AuthModule
