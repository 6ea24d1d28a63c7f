package coins

/** A coin as the coin-state lookups key it: by its [uid]. */
data class Coin(val uid: String)
