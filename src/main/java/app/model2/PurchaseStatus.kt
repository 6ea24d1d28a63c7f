package app.model2

/**
 * The status of a buy order that the live-events socket pushes ("purchase_updated"), as the buy
 * service writes it; in the order of the purchase popup's texts (AssetLabelMapper) and of the
 * history's buy states (app.buy.model.BuyStatus).
 */
enum class PurchaseStatus(val code: String) {
    COMPLETED("completed"),
    PENDING("pending"),
    FAILED("failed"),
    CANCELLED("cancelled"),
    HOLD("on_hold"),
}
