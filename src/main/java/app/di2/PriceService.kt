package app.di2

/** The prices of the transfer and confirm graphs' balance lines (AppComponent.priceService); nothing reads it yet. */
class PriceService
