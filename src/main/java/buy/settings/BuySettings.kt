package buy.settings

/** The buy feature's settings: the environment its flows use (production unless set otherwise). */
object BuySettings {
    @JvmStatic
    var environment: BuyEnvironment = BuyEnvironment.PRODUCTION
}
