package exchangemodel

/** How a rate's provider exchanges (app.cylevan.RequestDispatcher reads it off the provider's name); UNKNOWN for any other name. */
enum class ExchangeType { FLOATING_RATE, FIXED_RATE, DEX, UNKNOWN }
