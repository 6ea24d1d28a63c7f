package app.fee

/** The nested fee rows' layout (AccountStateBinder's ServiceConfig()): the title/subtitle row FeeItemInflater inflates. */
typealias ServiceConfig = FeeItemInflater
