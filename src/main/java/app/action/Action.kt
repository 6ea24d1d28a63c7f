package app.action

/** A screen step a presentation model hands to its screen's navigator (app.navigation.ConsumerFunction). */
data class Action(val category: Category) {
    /** The compiled default-argument form app.wallet.AmountPolicy kind 9 builds it by (no payload; [mask] the defaults' mask). */
    constructor(category: Category, payload: Any?, mask: Int) : this(category)
}
