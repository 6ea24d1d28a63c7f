package app.bitcoincash.mapper

/** The Bitcoin Cash fee answers' mapper the Dagger graph hands BitcoinCashDataGateway (whose fee steps, app.bitcoincash.fee, read them). */
class FeeMapper
