package app.exchange.model

/** An exchange shown in its details: the pair of assets it goes between. */
class ExchangeModel(private val from: String, private val to: String) {
    fun direction(): Direction = Direction(from, to)

    data class Direction(val from: String, val to: String)
}
