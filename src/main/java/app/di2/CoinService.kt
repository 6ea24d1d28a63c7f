package app.di2

/** The coins' data service of the confirm step's formatter (AppComponent.coinService); nothing reads it yet. */
class CoinService
