package app.exchange.flow

/**
 * Pairs the address with a wallet, which may be empty, for ExchangeStepMapper.
 */
object AddressWalletPairer : BiFunctionStep<String, Optional<Wallet>, Pair<String, Optional<Wallet>>> {
    override fun apply(address: String, wallet: Optional<Wallet>) = Pair(address, wallet)
}
