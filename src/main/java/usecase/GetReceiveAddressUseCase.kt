package usecase

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import wallets.WalletsRepository

/** A wallet's receive address, from its chain's gateway (WalletsRepository.getAddress). */
class GetReceiveAddressUseCase(private val walletsRepository: WalletsRepository) {

    operator fun invoke(wallet: Wallet): Single<String> = walletsRepository.getAddress(wallet)

    fun receiveAddress(wallet: Wallet): Single<String> = invoke(wallet)
}
