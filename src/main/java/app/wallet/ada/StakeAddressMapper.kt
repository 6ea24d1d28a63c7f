/*
 * Passes the given list straight to the gateway's fetchStakeAddresses and returns that call's
 * result.
 */
package app.wallet.ada

class StakeAddressMapper(private val repository: AdaWalletSync) : mn.l_2<List<Any>, Any> {
    override fun apply(it: List<Any>) = repository.cardanoGateway.fetchStakeAddresses(it)
}
