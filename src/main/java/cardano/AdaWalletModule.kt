package cardano

/** The Cardano wallet sync's Dagger module: app.di4.ScreenProvider (id 0) takes it in and neither keeps nor reads it. */
class AdaWalletModule
