package app.config

import me.dmdev.rxpm.bindTo
import android.os.Bundle
import android.view.View
import app.actions.ActionInvoker
import app.base.ViewBindingFragment
import app.portfolio.ui.TagClickListener
import app.wallet.selector.ComponentFactory
import component.ComponentInjector
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogBitcoinLikeConfigurationBinding
import me.dmdev.rxpm.PresentationModel
import registry.InstanceRegistry
import tx.Closeables

class BitcoinLikeConfigFragment : ViewBindingFragment(R.layout.dialog_bitcoin_like_configuration) {

    override fun createBindingFactory(): (View) -> DialogBitcoinLikeConfigurationBinding = DialogBitcoinLikeConfigurationBinding::bind

    companion object {
        /**
         * Holds one component per fragment; acquire and release must stay paired.
         */
        val presenterFactory = InstanceRegistry<ComponentInjector>()
    }

    lateinit var bitcoinLikeConfigurationPm: BitcoinLikeConfigurationPresenter

    override fun getBoundPresenter(): PresentationModel = bitcoinLikeConfigurationPm

    override fun getTheme(): Int = R.style.BlankPairTheme

    override fun onPreCreate() {
        // Injection happens before creation so the presenter field is set before any binding.
        val presenterComponent = presenterFactory.acquire(this, ComponentFactory(this, 1))
        // If no component is returned, the presenter stays uninitialized and the first access
        // throws.
        presenterComponent?.inject(this)
    }

    override fun onDestroy() {
        // Releases the component before the superclass teardown.
        presenterFactory.release(this)
        super.onDestroy()
    }

    override fun onBindPresenter(presenter: PresentationModel) {
        val configurationPm = presenter as BitcoinLikeConfigurationPresenter
        // Binding must exist here; called only while the view is alive.
        val pairFragment = binding!! as DialogBitcoinLikeConfigurationBinding
        Closeables.clicks(pairFragment.container) bindTo configurationPm.saveAction
        pairFragment.toggle.setOnCheckedChangeListener(ToggleChangeListener(configurationPm))
        // The switch mirrors presenter state, so the initial value comes from the stored
        // configuration.
        configurationPm.switchState bindTo (pairFragment.toggle::setChecked)
        configurationPm.eventsHandler bindTo ActionInvoker(this, 5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as DialogBitcoinLikeConfigurationBinding).iconView.setOnClickListener(
            TagClickListener(this, 2)
        )
    }
}
