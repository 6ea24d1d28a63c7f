/*
 * Passes the given list straight to the gateway's fetchPools and returns that call's result.
 */
package app.wallet.ada

class PoolListMapper(private val repository: AdaWalletSync) : mn.l_2<List<Any>, Any> {
    override fun apply(it: List<Any>) = repository.cardanoGateway.fetchPools(it)
}
