package app.di

/** The Litecoin fee answers' mapper the Dagger graph hands LtcDataGateway (app.di12.WalletRepositoryProvider); nothing reads it yet. */
class FeeMapper
