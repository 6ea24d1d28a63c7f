package app.wallet.ada

/**
 * Passes the list straight to the gateway's stake address fetch.
 */
class StakeAddressMapper(private val repository: AdaWalletSync) : io.reactivex.rxjava3.functions.Function<List<Any>, Any> {
    override fun apply(it: List<Any>) = repository.cardanoGateway.fetchStakeAddresses(it)
}
