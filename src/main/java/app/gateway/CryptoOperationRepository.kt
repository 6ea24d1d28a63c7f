package app.gateway

import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.CryptoOperationPresetDao
import app.wallet.credentials.CallDispatcher
import flowops.BalanceFlow
import mapper.CryptoOperationPresetMapper
import preset.PresetRecord
import repository.OperationPresetRepository
import rx.RxScheduling
import singleops.ZippedObservable

/**
 * Presets are scoped to the first stored credential, so every read and write starts from
 * credentialDao.
 */
class CryptoOperationRepository(
    val cryptoOperationPresetDataDao: CryptoOperationPresetDao,
    val gateDailyLimitsMapper: CryptoOperationPresetMapper,
    val credentialDao: CoinUsdRateDaoContract,
) : OperationPresetRepository {
    /**
     * Re-emits whenever the credential list changes and switches to that user's presets of the
     * given kind.
     */
    override fun observePreset(kind: PresetRecord.Kind) =
        RxScheduling.flowable(
            credentialDao.observe()
                .map(FirstElementMapper.instance)
                .k(CredentialNameMapper(this, kind))
                .map(PresetListMapper(this))
                .map(CredentialListWrapper.instance)
        )

    /**
     * Takes one snapshot of the credentials and then saves the record for the first profile; an
     * empty credential list fails the completable.
     */
    override fun savePreset(record: PresetRecord) =
        BalanceFlow(credentialDao.observe())
            .map(ResultUnwrapper.FIRST_ITEM)
            .let { first ->
                RxScheduling.completable(
                    ZippedObservable(
                        first,
                        CallDispatcher(1, this, record)
                    )
                )
            }
}
