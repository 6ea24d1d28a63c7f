package app.send.di

/** The send flow's Dagger module: its provides method is app.gateway.ServiceProvider2 kind 2; the module holds nothing. */
class SendModule
