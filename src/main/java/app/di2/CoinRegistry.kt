package app.di2

/** The registry of coins the confirm step formats amounts by (AppComponent.coinRegistry); nothing reads it yet. */
class CoinRegistry
