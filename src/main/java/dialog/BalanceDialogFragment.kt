/*
 * Dialog that shows spendable and unavailable balance texts for one asset, fed by a DialogScreen
 * presenter. Before creation it registers itself in a shared InstanceRegistry with a ThemeSupplier
 * built from the asset id, and it releases that entry on destroy. balancePm must be assigned
 * before providePresentationModel runs, because reading an unset lateinit property throws.
 */
package dialog

import me.dmdev.rxpm.bindTo
import io.noone.androidwallet.R
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import events.EventListener
import databinding.DialogBalanceBinding
import app.base.ViewBindingFragment
import app.base.BasePresenter
import registry.InstanceRegistry
import appearance.ThemeSupplier

class BalanceDialogFragment : ViewBindingFragment<BasePresenter, DialogBalanceBinding>(R.layout.dialog_balance) {

    lateinit var balancePm: DialogScreen

    /** The dialog's views while they exist (app.fee.FeeViewBinder kind 4 sets its switch). */
    val dialogBinding: DialogBalanceBinding? get() = viewBinding

    override fun bindPresenter(presenter: BasePresenter) {
        val balancePresenter = presenter as DialogScreen
        // Each emitted pair writes its label to spendableText and its value to unavailableText.
        balancePresenter.balanceState bindTo { binding.spendableText.text = it.label; binding.unavailableText.text = it.value }
    }

    override fun createBindingFactory(): (View) -> DialogBalanceBinding = DialogBalanceBinding::bind

    override fun onPreCreate() {
        // A missing argument falls back to the same default that newInstance uses.
        val selectedAssetId = requireArguments().getString(ARG_SELECTED_ASSET_ID, "FF")
        fragmentCache.getOrCreate(this, ThemeSupplier(this, selectedAssetId, 1))?.onEvent(this)
    }

    override fun providePresentationModel(): BasePresenter = balancePm

    override fun getTheme(): Int = 2132017503

    override fun onDestroy() {
        // Pairs with getOrCreate in onPreCreate, so the shared registry does not keep this
        // fragment after it is destroyed.
        fragmentCache.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close-button clicks go to a DismissClickListener that holds this fragment.
        binding!!.closeButton.setOnClickListener(DismissClickListener(this))
    }

    companion object {

        /**
         * Shared by every instance of this dialog; entries are added in onPreCreate and released
         * in onDestroy.
         */
        @JvmField val fragmentCache: InstanceRegistry<EventListener> = InstanceRegistry()

        const val ARG_SELECTED_ASSET_ID = "assetId"

        /**
         * A null asset id is replaced before it is stored, so the fallback in onPreCreate only
         * applies when the key is absent.
         */
        fun newInstance(assetId: String?) = BalanceDialogFragment().apply {
            arguments = bundleOf(ARG_SELECTED_ASSET_ID to (assetId ?: "FF"))
        }
    }
}
