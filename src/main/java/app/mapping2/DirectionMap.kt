package app.mapping2

/** A wallet's derived addresses (or keys/scripts) per address chain. */
data class DirectionMap(val chains: Map<Direction, List<*>>)
