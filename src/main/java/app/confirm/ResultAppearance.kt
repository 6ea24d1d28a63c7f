package app.confirm

/**
 * How the confirm screen shows its result (app.gateway.MultiActionFunction): the special look
 * for a paper-wallet destination, the default one otherwise.
 */
enum class ResultAppearance {
    Default,
    Special,
}
