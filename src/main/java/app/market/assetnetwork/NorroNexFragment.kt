package app.market.assetnetwork

import me.dmdev.rxpm.bindTo
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewBindingFragment
import app.fee.TransferDispatcher
import app.pin.AnimatorProviderFactory
import app.actions.InitSupplier
import app.garralin.LazyProvider
import handlers.BackClickListener
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogAssetNorroNexBinding
import app.allerex.AssetNorroNexAdapter
import app.allerex.AssetNorroNexItemRvModel
import me.dmdev.rxpm.PresentationModel

/**
 * Dialog listing the networks of an asset; the item models come from the fragment arguments, not
 * from the view model.
 */
class NorroNexFragment :
	ViewBindingFragment<DialogAssetNorroNexBinding>(R.layout.dialog_asset_network_selector) {

	val adapter = AssetNorroNexAdapter(::onAssetClicked)
	val lazyHeader = lazy(AnimatorProviderFactory(this, 2))
	val lazyFooter = lazy(InitSupplier(this, 6))
	/**
	 * Filled by the injection in onPreCreate; reading it earlier throws because it is lateinit.
	 */
	lateinit var pm: NorroNexViewModel
	override fun createBindingFactory() = NorroNexBinder

	override fun getTheme(): Int {
		return R.style.Theme_AndroidWallet_PriceAlert
	}

	/**
	 * Only the observer link to the model's lifecycle is made here; the model itself is kept in pm
	 * by injection.
	 */
	override fun attachPresenter(presenter: PresentationModel) {
		// This cast throws if a different presentation model is supplied.
		val model = presenter as NorroNexViewModel

		val dispatcher = TransferDispatcher(this, 6)
		model.lifecycle bindTo dispatcher
	}

	/**
	 * Binds by hand and throws NullPointerException naming the missing ID for any required view.
	 * The title is checked but not kept in the binding.
	 */
	object NorroNexBinder : (View) -> DialogAssetNorroNexBinding {
		override fun invoke(view: View): DialogAssetNorroNexBinding {
			val button =
				view.findViewById<ImageButton>(R.id.button) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.button))
			val list =
				view.findViewById<RecyclerView>(R.id.list) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.list))
			view.findViewById<TextView>(R.id.title) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.title))
			// The cast assumes the layout root is a ConstraintLayout.
			return DialogAssetNorroNexBinding(view as ConstraintLayout, button, list)
		}
	}

	override fun getPresenter(): PresentationModel = pm
	override fun onPreCreate() {
		// Injection has to run before the view is created so that pm is set before getPresenter is
		// called.
		App.norroNexComponents.getOrCreate(this, LazyProvider(this, 2))?.inject(this)
	}

	override fun onDestroy() {
		App.appComponent
		// Releases the component stored for this fragment before the base teardown runs.
		App.componentStore.release(this)
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.button.setOnClickListener(BackClickListener(this, 2))

		binding.root.context
		val layoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)
		binding.list.layoutManager = layoutManager
		binding.list.adapter = adapter

		// The "ARGS_MODELS" argument is required; if it is absent, the !! throws when the view is
		// created.
		val models =
			requireArguments().getParcelableArrayList<AssetNorroNexItemRvModel>("ARGS_MODELS")!!

		adapter.submitList(models)
	}

	/**
	 * Forwards the click to the model's subscriptions, where AssetClickConsumer handles it off the
	 * main thread.
	 */
	private fun onAssetClicked(model: AssetNorroNexItemRvModel) {
		((requirePresenter() as NorroNexViewModel).subscriptions).accept(model)
	}
}
