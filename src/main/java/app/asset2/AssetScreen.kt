/*
 * Hosts the asset list. Once the presentation model is bound, its items feed a list adapter, and
 * its loader, loading and message outputs drive a dialog and consumers. A pull to refresh sends a
 * request back to the model. The model comes from the component injected in onPreCreate, and that
 * component is released in onDestroy before the base teardown.
 */
package app.asset2

import me.dmdev.rxpm.bindTo
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts.MessageCommandConsumer
import app.assetlist.AssetListAdapter
import app.base.BaseScreen
import app.crypto.VisualCrypto
import app.actions.SimpleDialogScreen as LoaderDialog
import app.factories.ScreenComponentFactory
import types.Category as DialogType
import app.models.CallerType
import app.screens.LoadingStateConsumer
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ScreenAssetBinding

class AssetScreen : BaseScreen(2131558562) {

    /**
     * Injected in onPreCreate and returned by providePresentationModel, so it must be set before
     * binding happens.
     */
    lateinit var assetPm: AssetsViewModel

    var loadingDialog: LoaderDialog? = null

    var loadingShown = false

    lateinit var llm: LinearLayoutManager

    /**
     * Each true call creates and shows a fresh dialog and replaces the stored reference. A false
     * call dismisses whatever is stored and clears it.
     */
    fun showFullScreenLoader(loading: Boolean) {
        if (loading) {
            val dialog = LoaderDialog.newInstance(DialogType.FULL_SCREEN_LOADER, null)
            loadingDialog = dialog
            dialog.show(childFragmentManager, LoaderDialog::class.java.name)
            // The dismiss listener is attached on ON_RESUME because the fragment's underlying
            // Dialog exists only after it has been created. The observer reads the field at that
            // moment, so after a false call it does nothing.
            loadingDialog
                ?.lifecycle
                ?.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        loadingDialog?.dialog?.setOnDismissListener(LoaderDismissListener(this))
                    }
                })
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    fun setLoading(loading: Boolean) {
        this.loadingShown = loading
        (binding!! as ScreenAssetBinding).recyclerView.isEnabled = !loading
    }

    /**
     * Both selectors cast presentationModel, so they fail unless the bound model is an
     * AssetsViewModel.
     */
    fun selectAsset(selectedVisualCrypto: VisualCrypto?) {
        ((presentationModel as AssetsViewModel).selectCryptoAction).accept(selectedVisualCrypto)
    }

    fun selectCallerType(callerType: CallerType) {
        ((presentationModel as AssetsViewModel).callerTypeAction).accept(callerType)
    }

    override fun onBindPresentationModel(presentationModel: me.dmdev.rxpm.PresentationModel) {
        presentationModel as AssetsViewModel

        val assetListAdapter = AssetListAdapter(this)

        // A new adapter and layout manager are created on every bind, and the layout manager is
        // kept in llm.
        llm = object : LinearLayoutManager(requireContext()) {}

        with(binding!! as ScreenAssetBinding) {
            recyclerView.layoutManager = llm
            recyclerView.adapter = assetListAdapter
        }

        presentationModel.fullScreenLoader bindTo (::showFullScreenLoader)
        presentationModel.items bindTo (assetListAdapter::submitList)
        presentationModel.loading bindTo (LoadingStateConsumer(this, 3))
        presentationModel.messageCommand bindTo (MessageCommandConsumer(this, 2))

        (binding!! as ScreenAssetBinding).swipeRefreshLayout.setOnRefreshListener(
            RefreshErrorHandler(this)
        )
    }

    override val bindingFactory: (View) -> ScreenAssetBinding
        get() = ScreenAssetBinding::bind

    override fun providePresentationModel(): me.dmdev.rxpm.PresentationModel = assetPm

    /**
     * Any full-screen loader is dismissed and forgotten whenever the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        showFullScreenLoader(false)
    }

    override fun onPreCreate() {
        App
            .componentManager
            .getOrCreate(
                this,
                ScreenComponentFactory(this, 2)
            )
            ?.inject(this)
    }

    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }
}
