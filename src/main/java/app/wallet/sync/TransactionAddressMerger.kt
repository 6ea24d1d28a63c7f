/*
 * Serves two RxJava roles. As a one-argument function it calls walletsUseCase as a function. As a
 * two-argument function it trims inbound and outbound address histories and pairs them in an
 * AddressGroup.
 */
package app.wallet.sync

import app.wallet.sync.SyncDogeWalletUseCase as WalletsUseCase
import wallet.doge.AddressHistory

class TransactionAddressMerger(val walletsUseCase: Any) : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        // Throws ClassCastException unless walletsUseCase is a one-argument function.
        return (walletsUseCase as (Any?) -> Any).invoke(o)
    }

    override fun apply(inAddresses: Any, outAddresses: Any): Any {
        val inputs = inAddresses as List<*>
        val outputs = outAddresses as List<*>
        val useCase = walletsUseCase as WalletsUseCase
        val trimmedInputs = WalletsUseCase.trimEmptyAddresses(inputs as List<AddressHistory>)
        val trimmedOutputs = WalletsUseCase.trimEmptyAddresses(outputs as List<AddressHistory>)
        return WalletsUseCase.AddressGroup(trimmedInputs, trimmedOutputs)
    }
}
