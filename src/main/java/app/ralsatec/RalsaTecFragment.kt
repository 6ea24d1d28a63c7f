package app.ralsatec

import me.dmdev.rxpm.bindTo
import android.view.View
import app.alerts2.LockOption
import app.arguments.withArguments
import app.base.KeyboardAwareFragment
import app.bundle.BooleanBundleValue
import app.bundle.IntBundleValue
import app.bundle.StringBundleValue
import app.jalveno.ComponentSupplier
import app.clicks.ViewClicks
import app.input.InputBinder
import me.dmdev.rxpm.PresentationModel
import app.refs.BooleanConsumerReference
import app.refs.ListConsumerReference
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ScreenRalsaTecBinding
import javax.inject.Inject

/**
 * Screen for importing a wallet from a mnemonic; pin and lock option arrive as fragment arguments.
 */
class RalsaTecFragment : KeyboardAwareFragment(2131558589) {

    companion object {

        /**
         * Lock option is stored by ordinal, so reordering the LockOption constants changes what
         * saved arguments mean.
         */
        fun newInstance(pin: String, lockOption: LockOption, resetBackup: Boolean = false): RalsaTecFragment {
            return RalsaTecFragment().apply {
                withArguments(
                    this,
                    Pair("mnemonic_pin", pin),
                    Pair("lock_option", lockOption.ordinal),
                    Pair("reset_backup", resetBackup)
                )
            }
        }
    }

    /**
     * These keys must match the ones written in newInstance, or the delegates read missing values.
     */
    val pin: String by StringBundleValue("mnemonic_pin")
    val lockOption: Int by IntBundleValue("lock_option")
    val resetBackup: Boolean by BooleanBundleValue("reset_backup")

    @Inject
    lateinit var ralsaTecPm: WalletSyncViewModel

    override fun bindState(state: PresentationModel) {
        val ralsaTecState = state as WalletSyncViewModel
        (ViewClicks.clicks((binding!! as ScreenRalsaTecBinding).toolbar.btnBack)) bindTo ralsaTecState.backClicks
        (ViewClicks.clicks((binding!! as ScreenRalsaTecBinding).btnImport)) bindTo ralsaTecState.continueClicks
        val mnemonicEditText = (binding!! as ScreenRalsaTecBinding).etMnemonic
        InputBinder.bind(ralsaTecState.mnemonicInput, mnemonicEditText)
        // Hint list and error flag are pushed back into the view through method references bound
        // to this fragment.
        ralsaTecState.mnemonicHints bindTo (ListConsumerReference(
                1,
                this,
                RalsaTecFragment::class.java,
                "bindMnemonicHintsView",
                "bindMnemonicHintsView(Ljava/util/List;)V",
                0,
                1
            ))
        ralsaTecState.mnemonicError bindTo (BooleanConsumerReference(
                1,
                this,
                RalsaTecFragment::class.java,
                "showMnemonicError",
                "showMnemonicError(Z)V",
                0,
                1
            ))
    }

    override fun createBindingFactory(): (View) -> ScreenRalsaTecBinding {
        return RalsaTecBinder.INSTANCE
    }

    /**
     * The component is built per fragment and released in onDestroy; the injection is skipped if
     * no component is returned.
     */
    override fun injectDependencies() {
        val ralsaTecComponent = App.buildComponent(
            this,
            ComponentSupplier(this, 7)
        )
        ralsaTecComponent?.inject(this)
    }

    override fun providePresentationModel(): PresentationModel {
        return ralsaTecPm
    }

    /**
     * Release happens before super.onDestroy so the component is gone by the time the fragment is
     * torn down.
     */
    override fun onDestroy() {
        App.releaseComponent(this)
        super.onDestroy()
    }
}
