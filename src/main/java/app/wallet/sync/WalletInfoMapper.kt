package app.wallet.sync

import io.reactivex.rxjava3.functions.Function

class WalletInfoMapper(
    private val walletsUseCase: WalletsUseCase,
) : Function<WalletsUseCase.WalletInfo, WalletCurrency?> {

    /**
     * Builds a TotalFeeSetter from the given info and maps the repository load result through it.
     */
    override fun apply(wallerInfo: WalletsUseCase.WalletInfo): WalletCurrency? =
        walletsUseCase.repository.load().map(TotalFeeSetter(wallerInfo))
}
