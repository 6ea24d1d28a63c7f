package exchange

/** The exchange flow (asset, amounts, offer, details). */
interface ExchangeFlow {
    /** Who opened the exchange details screen, bound once in its graph (app.events3.ExchangeDetailsPmProvider). */
    interface Caller
}
