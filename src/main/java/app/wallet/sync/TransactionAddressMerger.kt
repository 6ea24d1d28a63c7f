package app.wallet.sync

/**
 * Adapts walletsUseCase to two callback interfaces by casting it to the type each method expects.
 */
class TransactionAddressMerger(val walletsUseCase: Any) : io.reactivex.rxjava3.functions.BiFunction, Vm.b_2 {

    override fun apply(o: Any?): Any? {
        // Throws ClassCastException if walletsUseCase is not a one-argument function.
        return (walletsUseCase as (Any?) -> Any?).invoke(o)
    }

    /**
     * Both arguments must be lists and walletsUseCase a WalletsUseCase, or the casts throw.
     */
    override fun apply(inAddresses: Any?, outAddresses: Any?): Any {
        val l1 = inAddresses as List<*>
        val l2 = outAddresses as List<*>
        val useCase = walletsUseCase as WalletsUseCase
        val trimmedInputs = useCase.trimUnusedAddresses(l1)
        val trimmedOutputs = useCase.trimUnusedAddresses(l2)
        return WalletsUseCase.AddressGroup(trimmedInputs, trimmedOutputs)
    }
}
