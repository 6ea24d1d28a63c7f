package balance

import io.reactivex.rxjava3.core.Single

/** Reads from the loaded assets of a [BalanceRepository] (app.flow.ChainFilter kind 1). */
class BalanceService(private val repository: BalanceRepository) {

    /** The family name of the asset with the given code; fails when no loaded asset has it. */
    fun fetch(code: String): Single<String> =
        repository.loadAssets().map { assets -> assets.first { it.shortName == code }.familyName }
}

/** The service that fetches from this repository's assets. */
val BalanceRepository.service: BalanceService get() = BalanceService(this)
