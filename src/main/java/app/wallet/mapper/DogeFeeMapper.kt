package app.wallet.mapper

/** The Dogecoin fee answers' mapper the Dagger graph hands doge.gateway.DogeGateway (which reads its fees itself). */
class DogeFeeMapper
