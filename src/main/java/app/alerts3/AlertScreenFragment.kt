package app.alerts3

import android.os.Bundle
import android.view.View
import app.alertdetails.AlertDetailsFragment
import app.alertdetails.AlertDetailsPm
import app.alerts2.ScreenType
import app.analytics3.AssetParamsRepositoryImpl
import app.errors3.ErrorMessageProvider
import app.extensions.withArgs
import app.media.hide
import app.media.show
import com.jakewharton.rxbinding4.view.clicks
import common.PermissionChecker
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import me.dmdev.rxpm.bindTo

/**
 * The balance alert's editor: in EDIT mode (the default) the alert the alert list put into the root's edit interactor, its
 * target saved or the alert deleted; in CREATE mode the wallets chosen on the wallets screen (the create interactor), the
 * alert created on them.
 */
class AlertScreenFragment : AlertDetailsFragment() {

    private val screenType get() = ScreenType.entries[arguments?.getInt("screen_type", ScreenType.EDIT.ordinal) ?: ScreenType.EDIT.ordinal]

    override fun onPreCreate() {
        val root = App.appComponent
        val context = requireContext().applicationContext
        val analyticsParams = AssetParamsRepositoryImpl(root.assetsGatewayProvider.get())
        baseAlertDetailsPm = when (screenType) {
            ScreenType.CREATE -> AlertEditViewModel(
                root.createBalanceAlertInteractorProvider.get(), root.fiatCurrencyGatewayProvider.get(), root.deviceGatewayProvider.get(), analyticsParams,
                root.systemMessageNotifier, ErrorMessageProvider(context), root.resourcesRepository, PermissionChecker(context)
            )
            ScreenType.EDIT -> SendViewModel(
                root.editBalanceAlertInteractorProvider.get(), root.deviceGatewayProvider.get(), analyticsParams, root.systemMessageNotifier,
                ErrorMessageProvider(context), root.resourcesRepository, PermissionChecker(context)
            )
        }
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
