package catalog

/** Groups of the asset catalog a screen asks for (app.exchange.ui.SendViewModel): the assets the exchange offers. */
class AssetCategory {
    enum class Kind {
        EXCHANGE,
    }
}
