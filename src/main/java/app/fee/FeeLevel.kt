package app.fee

/**
 * Speed level of a network fee offer; value is the level name the fee endpoints send
 * ("slow" ... "fastest"), CUSTOM is a fee the user typed.
 */
enum class FeeLevel(val value: String) {
    SLOW("slow"),
    REGULAR("regular"),
    OPTIMAL("optimal"),
    FAST("fast"),
    FASTEST("fastest"),
    CUSTOM("custom");

    companion object {
        /** By the level name the fee endpoints send. */
        @JvmField
        val byValue: Map<String, FeeLevel> = values().associateBy { it.value }

        /** By position, slowest first. */
        @JvmField
        val byId: Map<Int, FeeLevel> = values().associateBy { it.ordinal }
    }
}
