package app.di2

/** The EVM gas prices of the transfer and confirm graphs (AppComponent.gasPriceFactory); nothing reads it yet. */
class GasPrices
