package exchangemodel

/** A rate's status as the backend names it; UNKNOWN for a status this app doesn't know. */
enum class RateStatus { SUCCESS, OUT_OF_RANGE, PAIR_NOT_FOUND, UNKNOWN }
