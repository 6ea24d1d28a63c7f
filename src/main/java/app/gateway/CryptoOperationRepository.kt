/*
 * Reads and stores operation presets for the current credential on the io scheduler. observePreset
 * follows credential changes, re-reads the credential id each time, switches to that kind's
 * presets and emits only the first one as an Optional. savePreset pairs a record with the current
 * credential id and inserts it.
 */
package app.gateway

import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.CryptoOperationPresetDao
import common.Optional
import io.reactivex.rxjava3.schedulers.Schedulers
import mapper.CryptoOperationPresetMapper
import preset.PresetRecord
import repository.OperationPresetRepository

class CryptoOperationRepository(
    val cryptoOperationPresetDataDao: CryptoOperationPresetDao,
    val gateDailyLimitsMapper: CryptoOperationPresetMapper,
    val credentialDao: CoinUsdRateDaoContract,
) : OperationPresetRepository {
    /**
     * Each new credential emission makes switchMap drop the previous preset stream, and an empty
     * preset list becomes an empty Optional.
     */
    override fun observePreset(kind: PresetRecord.Kind) =
        credentialDao.getAllCredentialsFlowable()
                .switchMapSingle { credentialDao.getIdCredentialRx() }
                .switchMap(CredentialNameMapper(this, kind))
                .map(PresetListMapper(this))
                .map { Optional((it as List<PresetRecord>).firstOrNull()) }
                .subscribeOn(Schedulers.io())

    override fun savePreset(record: PresetRecord) =
        credentialDao.getIdCredentialRx()
            .flatMapCompletable { id -> cryptoOperationPresetDataDao.insert(gateDailyLimitsMapper.toData(record, id)) }
            .subscribeOn(Schedulers.io())
}
