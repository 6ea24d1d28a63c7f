/*
 * Builds one of four objects chosen by the fixed index i. Cases 0, 2 and the default cast source's
 * value to their needed type, while case 1 also draws a use case from dependency.
 */
package di.providers

import app.analytics.SettingsHolder
import app.dashboard.adapters.ScoreHolder as DashboardAdapter
import app.di4.PaymentDaoFactory
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.fee.StatusLabelFormatter as FeeRowFactory
import app.ui2.ResourcesRepository
import backup.BackupManager
import backup.usecases.CreateSaltForUploadUseCase
import backup.usecases.RefreshBackupUseCase
import backup.usecases.SaltRequestFactory
import inject.Provider
import inject.factory.Factory

// Builds the instance selected by [i].
class SwitchingProvider(
    val dependency: Any,
    val source: Provider<*>,
    val i: Int,
) : Factory<Any> {

    /**
     * Takes its arguments in swapped order and fixes i at 1, so dependency must then be a
     * PaymentDaoFactory.
     */
    constructor(source: Provider<*>, dependency: PaymentDaoFactory) : this(dependency, source, 1)

    override fun get(): Any =
        when (i) {
            0 -> SettingsHolder(source.get() as PriceAlertAnalyticsTracker)
            // Each call makes a new SaltRequestFactory. It also takes a BackupManager from source
            // and a CreateSaltForUploadUseCase from the PaymentDaoFactory's get().
            1 -> RefreshBackupUseCase(
                source.get() as BackupManager,
                SaltRequestFactory(),
                (dependency as PaymentDaoFactory).get() as CreateSaltForUploadUseCase,
            )
            // Cases 2 and the default both cast source's value to ResourcesRepository. Any i other
            // than 0, 1 and 2 lands on the default.
            2 -> FeeRowFactory(source.get() as ResourcesRepository)
            else -> DashboardAdapter(source.get() as ResourcesRepository)
        }
}
