package app.alerts3

import android.os.Bundle
import android.view.View
import app.alertdetails.AlertDetailsFragment
import app.alertdetails.AlertDetailsPm
import app.alerts2.ScreenType
import app.analytics3.AssetParamsRepositoryImpl
import app.balancealert.BalanceAlertInteractorProvider
import app.di4.DaoMFactory
import app.di4.DaoUserAgentFactory
import app.di4.PaymentDaoFactory
import app.di4.WalletDaoFactory
import app.di8.ModuleMarker
import app.extensions.withArgs
import app.media.hide
import app.media.show
import app.wallet.mapping.ProviderFactory
import com.jakewharton.rxbinding4.view.clicks
import dagger.internal.InstanceFactory
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import javax.inject.Provider
import me.dmdev.rxpm.bindTo

/**
 * The balance alert's editor: in EDIT mode (the default) the alert the alert list put into the root's edit interactor, its
 * target saved or the alert deleted; in CREATE mode the wallets chosen on the wallets screen (the create interactor), the
 * alert created on them.
 */
class AlertScreenFragment : AlertDetailsFragment() {

    private val screenType get() = ScreenType.entries[arguments?.getInt("screen_type", ScreenType.EDIT.ordinal) ?: ScreenType.EDIT.ordinal]

    /** The model of [screenType] from the first commit's provider of the editor's models, its factories built from the root. */
    override fun onPreCreate() {
        val root = App.appComponent
        val resources = root.resourcesRepositoryProvider
        baseAlertDetailsPm = BalanceAlertInteractorProvider(
            ModuleMarker, ProviderFactory(root.analyticsTrackerProvider, 2), root.createBalanceAlertInteractorProvider,
            root.editBalanceAlertInteractorProvider, root.contractProvider, root.toastNotifierProvider, WalletDaoFactory(resources, 4),
            DaoMFactory(resources, 3), root.clockProvider, InstanceFactory.create(screenType) as InstanceFactory<*>, root.deviceGatewayProvider,
            DaoUserAgentFactory(resources, 1), Provider { AssetParamsRepositoryImpl(root.assetsGatewayProvider.get()) },
            PaymentDaoFactory(resources, 2), resources, root.permissionCheckerProvider
        ).get() as AlertDetailsPm
    }

    override fun bindPresenter(pm: AlertDetailsPm) {
        super.bindPresenter(pm)
        if (pm is SendViewModel) binding.ivDelete.clicks() bindTo pm.deleteAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.hide()
        when (screenType) {
            ScreenType.CREATE -> {
                binding.caption.text = resources.getString(R.string.alert_create_alert_caption_message)
                binding.ivDelete.hide()
                binding.btnAddAlert.text = resources.getString(R.string.common_create)
            }
            ScreenType.EDIT -> {
                binding.caption.text = resources.getString(R.string.alert_edit_alert_caption_message)
                binding.ivDelete.show()
                binding.btnAddAlert.text = resources.getString(R.string.common_edit)
            }
        }
    }

    companion object Factory {
        /** This companion under the name app.alerts3.WalletFactory reads it by. */
        @JvmField val FACTORY = this

        /** The editor in [type]'s mode (a fragment with no arguments edits). */
        fun newInstance(type: ScreenType): AlertScreenFragment = AlertScreenFragment().apply { withArgs(Pair("screen_type", type.ordinal)) }
    }
}
