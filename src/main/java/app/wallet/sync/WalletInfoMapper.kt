/*
 * Maps a UtxoInput to a Single that loads from the wallets repository and passes the result
 * through a TotalFeeSetter built from that input.
 */
package app.wallet.sync

import io.reactivex.rxjava3.functions.Function

class WalletInfoMapper(
    private val walletsUseCase: WalletsUseCase,
) : Function<SyncDogeWalletUseCase.UtxoInput, io.reactivex.rxjava3.core.Single<SyncDogeWalletUseCase.UtxoInput>> {

    override fun apply(wallerInfo: SyncDogeWalletUseCase.UtxoInput): io.reactivex.rxjava3.core.Single<SyncDogeWalletUseCase.UtxoInput> =
        walletsUseCase.repository.load().map(TotalFeeSetter(wallerInfo))
}
