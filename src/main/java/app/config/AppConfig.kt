package app.config

/** The app's settings that the swap screens' models are handed (app.swapbase.BaseSwapViewModel); no member is read yet. */
open class AppConfig
