/*
 * A dialog screen for one wallet's Bitcoin-like settings, wired to
 * BitcoinLikeConfigurationPresenter. The wallet id comes from the fragment arguments before the
 * view is built. A tap on the container sends a save action, and the toggle follows the
 * presenter's switch state. Both the presenter's event command and the icon close the dialog.
 */
package app.config

import me.dmdev.rxpm.bindTo
import android.os.Bundle
import android.view.View
import app.base.ViewBindingFragment
import app.di2.NamedMembersInjector
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogBitcoinLikeConfigurationBinding
import tx.Closeables

class BitcoinLikeConfigFragment : ViewBindingFragment<BitcoinLikeConfigurationPresenter, DialogBitcoinLikeConfigurationBinding>(R.layout.dialog_bitcoin_like_configuration) {

    override fun createBindingFactory(): (View) -> DialogBitcoinLikeConfigurationBinding = DialogBitcoinLikeConfigurationBinding::bind

    lateinit var bitcoinLikeConfigurationPm: BitcoinLikeConfigurationPresenter

    override fun providePresentationModel(): BitcoinLikeConfigurationPresenter = bitcoinLikeConfigurationPm

    override fun getTheme(): Int = R.style.BlankPairTheme

    override fun onPreCreate() {
        // Injection happens before creation so the presenter field is set before any binding: the wallet's id and the settings.
        NamedMembersInjector(App.appComponent, requireArguments().getString("args_wallet_id").orEmpty()).handle(this)
    }

    override fun bindPresenter(presenter: BitcoinLikeConfigurationPresenter) {
        val configurationPm = presenter
        // The binding must already be inflated here; a null binding throws at this point.
        val pairFragment = binding!! as DialogBitcoinLikeConfigurationBinding
        Closeables.clicks(pairFragment.container) bindTo configurationPm.saveAction
        pairFragment.toggle.setOnCheckedChangeListener(ToggleChangeListener(configurationPm))
        configurationPm.switchState bindTo (pairFragment.toggle::setChecked)
        // Each event emitted on this command closes the dialog.
        configurationPm.eventsHandler bindTo { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as DialogBitcoinLikeConfigurationBinding).iconView.setOnClickListener(
            { dismiss() }
        )
    }
}
