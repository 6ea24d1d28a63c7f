/*
 * Shows a dialog listing the asset networks passed in the arguments and selects the one the user
 * taps. A tap goes from the adapter to the view model's subscriptions action. AssetClickConsumer
 * then selects the asset and emits the lifecycle command, which closes the dialog. The view model
 * must exist before the presenter is asked for, so onPreCreate builds it from the parent
 * MarketFragment's state, the market row and the alert's coin.
 */
package app.market.assetnetwork

import me.dmdev.rxpm.bindTo
import app.actions.InitSupplier
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewBindingFragment
import app.alerts2.PriceAlertCryptoEntity
import common.Optional
import dialogs.MarketViewModel
import zg.MarketFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogAssetNorroNexBinding
import app.allerex.AssetNorroNexAdapter
import app.allerex.AssetNorroNexItemRvModel

class NorroNexFragment :
	ViewBindingFragment<NorroNexViewModel, DialogAssetNorroNexBinding>(R.layout.dialog_asset_network_selector) {

	/**
	 * The adapter reports each row tap to onAssetClicked.
	 */
	val adapter = AssetNorroNexAdapter(::onAssetClicked)
	/**
	 * The alert's coin is read from the "crypto_alert" argument on first use; if that argument is
	 * absent, the Optional holds null.
	 */
	val lazyHeader = lazy { Optional(requireArguments().getParcelable<PriceAlertCryptoEntity>("crypto_alert")) }
	@Suppress("UNCHECKED_CAST")
	val lazyFooter = lazy(InitSupplier(this, 6) as () -> Optional<MarketViewModel>)
	lateinit var pm: NorroNexViewModel
	override fun createBindingFactory() = NorroNexBinder

	override fun getTheme(): Int {
		return R.style.Theme_AndroidWallet_PriceAlert
	}

	/**
	 * AssetClickConsumer emits lifecycle after it selects the tapped asset, so each selection
	 * closes the dialog.
	 */
	override fun bindPresenter(pm: NorroNexViewModel) {
		val model = pm

		// The model's close request dismisses the dialog.
		model.lifecycle bindTo { dismiss() }
	}

	/**
	 * Looks up the close button, list and title, and throws a NullPointerException naming the
	 * first missing id; the root must be a ConstraintLayout.
	 */
	object NorroNexBinder : (View) -> DialogAssetNorroNexBinding {
		override fun invoke(view: View): DialogAssetNorroNexBinding {
			val button =
				view.findViewById<ImageButton>(R.id.button) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.button))
			val list =
				view.findViewById<RecyclerView>(R.id.list) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.list))
			val title = view.findViewById<TextView>(R.id.title) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.title))
			return DialogAssetNorroNexBinding(view as ConstraintLayout, button, list, title)
		}
	}

	/**
	 * This returns the model built in onPreCreate; reading it earlier throws, because the lateinit
	 * is still unset.
	 */
	override fun providePresentationModel(): NorroNexViewModel = pm
	override fun onPreCreate() {
		// Injection has to run before the view is created so that pm is set before getPresenter is
		// called.
		// The market tab that opened it holds the asset selection.
		pm = NorroNexViewModel((requireParentFragment() as MarketFragment).pm.walletViewState, lazyFooter.value, lazyHeader.value)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.button.setOnClickListener { dismiss() }

		binding.root.context
		val layoutManager = LinearLayoutManager(requireContext())
		binding.list.layoutManager = layoutManager
		binding.list.adapter = adapter

		// The row models come only from the arguments; if "ARGS_MODELS" is missing, !! throws.
		val models =
			requireArguments().getParcelableArrayList<AssetNorroNexItemRvModel>("ARGS_MODELS")!!

		// A new list is submitted, so the adapter does not hold the bundle's ArrayList.
		adapter.submitList(models.toList())
	}

	/**
	 * The tap is forwarded to the presenter's action, which handles it off the view.
	 */
	private fun onAssetClicked(model: AssetNorroNexItemRvModel) {
		presentationModel.subscriptions.accept(model)
	}
}
