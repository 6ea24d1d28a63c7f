package app.di

/** The Dagger module of the app's Gson; its provider factory (app.wallet.ripple.RippleModuleFactory, token 2) builds the GsonHolder. */
class GsonModule
