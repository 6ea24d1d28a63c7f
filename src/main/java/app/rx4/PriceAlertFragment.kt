/*
 * Shows the price alert editor in create or edit mode, selected by the screen_type argument. The
 * factory methods store the screen and builder types as enum ordinals, together with the asset
 * and, in edit mode, the alert. onPreCreate reads these back, checks the required ones and injects
 * the component, which onDestroy releases. In edit mode, bindPresenter wires the delete button,
 * and onViewCreated sets the caption, visibility and button text for each mode.
 */
package app.rx4

import android.os.Bundle
import android.view.View
import app.alertdetails.AlertDetailsFragment
import app.alertdetails.AlertDetailsPm
import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import alerts.PriceAlertBuilderType as BuilderType
import app.alerts2.ScreenType
import me.dmdev.rxpm.bindTo
import app.media.hide
import app.media.show
import app.extensions.withArgs as withArguments
import com.jakewharton.rxbinding4.view.clicks
import app.bundle.IntBundleValue
import io.noone.androidwallet.App
import io.noone.androidwallet.R

class PriceAlertFragment : AlertDetailsFragment() {

    /**
     * ScreenType ordinal used to index ScreenType.values(). An ordinal outside the enum throws, so
     * arguments must come from the factory methods.
     */
    private val screenType by IntBundleValue("screen_type")
    /**
     * BuilderType ordinal, as written by both factory methods.
     */
    private val builderType by IntBundleValue("builder_type")

    /** The builder type's argument, as the alert editor's graph (ScreenStateProvider) reads it through [properties]. */
    @JvmField
    val builderTypeDelegate = IntBundleValue("builder_type")

    override fun onPreCreate() {
        val data = requireArguments().getParcelable<PriceAlertCryptoEntity>(
            "args_asset"
        )
        val alert = requireArguments().getParcelable<PriceAlertItemEntity>(
            "args_price_alert"
        )
        val type = ScreenType.values()[screenType]

        // The asset is required in both modes, the alert only in EDIT. In CREATE the alert stays
        // null and is passed on as it is.
        requireNotNull(data) { "PriceAlertCryptoEntity is required" }
        if (type == ScreenType.EDIT) {
            requireNotNull(alert) { "Alert (aka PriceAlertItemEntity) is required for EDIT mode" }
        }

        // The component is keyed on this fragment. If getOrCreate returns null, injection is
        // skipped.
        App.componentManager
            .getOrCreate(this, PinFragment(alert, data, type, this))
            ?.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the component created in onPreCreate, after the superclass teardown has run.
        App.componentManager.release(this)
    }

    override fun bindPresenter(presenter: AlertDetailsPm) {
        super.bindPresenter(presenter)

        when (ScreenType.values()[screenType]) {
            // Create mode adds nothing beyond the base bindings.
            ScreenType.CREATE -> {
            }
            ScreenType.EDIT -> {
                // Only an AssetDetailViewModel exposes alertBinding, so with any other presenter
                // the delete button stays unbound even in EDIT.
                if (presenter is AssetDetailViewModel) {
                    binding.ivDelete.clicks().bindTo(presenter.alertBinding)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (ScreenType.values()[screenType]) {

            ScreenType.CREATE -> {
                binding.caption.text = resources.getString(R.string.alert_create_alert_caption_message)
                binding.title.hide()
                binding.ivDelete.hide()
                binding.btnAddAlert.text = resources.getString(R.string.common_create)
            }

            // The title is hidden in both modes. In EDIT its text is still set, and the delete
            // button is shown.
            ScreenType.EDIT -> {
                binding.caption.text = resources.getString(R.string.alert_edit_alert_caption_message)
                binding.title.hide()
                binding.ivDelete.show()
                binding.title.text = resources.getString(R.string.alert_create_alert_title)
                binding.btnAddAlert.text = resources.getString(R.string.common_edit)
            }
        }
    }

    companion object Factory {
        /** The argument properties, screen type then builder type. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty1<PriceAlertFragment, Int>> =
            arrayOf(PriceAlertFragment::screenType, PriceAlertFragment::builderType)

        /**
         * Create mode writes no alert argument, so onPreCreate reads a null alert.
         */
        fun newInstance(builderType: BuilderType, asset: PriceAlertCryptoEntity): PriceAlertFragment =
            PriceAlertFragment().apply {
                withArguments(
                    Pair("screen_type", ScreenType.CREATE.ordinal),
                    Pair("builder_type", builderType.ordinal),
                    Pair("args_asset", asset),
                )
            }

        /**
         * Edit mode also writes the alert, which onPreCreate requires when the screen type is
         * EDIT.
         */
        fun newInstanceWithAlert(
            builderType: BuilderType,
            priceAlertItemEntity: PriceAlertItemEntity,
            asset: PriceAlertCryptoEntity
        ): PriceAlertFragment =
            PriceAlertFragment().apply {
                withArguments(
                    Pair("screen_type", ScreenType.EDIT.ordinal),
                    Pair("builder_type", builderType.ordinal),
                    Pair("args_price_alert", priceAlertItemEntity),
                    Pair("args_asset", asset),
                )
            }
    }
}
