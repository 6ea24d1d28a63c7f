/*
 * The screen where a recovery phrase is typed to import a wallet. newInstance writes the PIN, the
 * lock option ordinal and the reset-backup flag as arguments. Bundle delegates read them back, and
 * providePresentationModel builds the WalletSyncViewModel from them. bindPresenter sends clicks
 * and phrase text to the model and renders its hint list and error flag.
 */
package app.ralsatec

import me.dmdev.rxpm.bindTo
import android.view.View
import android.widget.TextView
import app.alerts2.LockOption
import app.extensions.withArgs
import app.base.KeyboardAwareFragment
import app.bundle.BooleanBundleValue
import app.bundle.IntBundleValue
import app.bundle.StringBundleValue
import me.dmdev.rxpm.widget.bindTo
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenRalsaTecBinding

class RalsaTecFragment : KeyboardAwareFragment<WalletSyncViewModel, ScreenRalsaTecBinding>(R.layout.screen_ralsa_tec) {

    companion object {

        /** Builds the screen with no arguments (app.cylevan.UiClickListener reads it by this name). */
        val FACTORY: () -> RalsaTecFragment = ::RalsaTecFragment

        /**
         * The keys here must match the delegates below. lockOption is stored by ordinal, so
         * reordering LockOption changes which option a stored argument maps back to.
         */
        fun newInstance(pin: String, lockOption: LockOption, resetBackup: Boolean = false): RalsaTecFragment {
            return RalsaTecFragment().withArgs(
                    Pair("mnemonic_pin", pin),
                    Pair("lock_option", lockOption.ordinal),
                    Pair("reset_backup", resetBackup)
                )
        }
    }

    /**
     * Keys match those written in newInstance.
     */
    val pin: String by StringBundleValue("mnemonic_pin")
    val lockOption: Int by IntBundleValue("lock_option")
    val resetBackup: Boolean by BooleanBundleValue("reset_backup")

    override fun bindPresenter(pm: WalletSyncViewModel) {
        binding.toolbar.btnBack.setOnClickListener { pm.backClicks.accept(Unit) }
        binding.btnImport.setOnClickListener { pm.continueClicks.accept(Unit) }
        pm.mnemonicInput bindTo binding.etMnemonic
        // Hint list and error flag are pushed back into the view.
        pm.mnemonicHints bindTo ::bindMnemonicHintsView
        pm.mnemonicError bindTo ::showMnemonicError
    }

    /** One word a hint: a tap puts it in place of the word being typed. */
    fun bindMnemonicHintsView(hints: List<String>) {
        val words = binding.flexboxWords
        // Old hint views are removed first, so each emission replaces the list. An empty list
        // leaves no hints.
        words.removeAllViews()
        for (hint in hints) {
            words.addView(TextView(requireContext()).apply {
                text = hint
                // These padding values are raw pixels, since setPadding takes pixels.
                setPadding(24, 12, 24, 12)
                setOnClickListener { completeWord(hint) }
            })
        }
    }

    private fun completeWord(word: String) {
        val typed = binding.etMnemonic.text?.toString().orEmpty()
        // Keeps the text up to and including the last space, newline or tab, then replaces the
        // partial word after it. For example, "abandon ab" with the hint "ability" gives "abandon
        // ability ". With no separator, lastIndexOfAny returns -1 and the whole text is replaced.
        val completed = typed.substring(0, typed.lastIndexOfAny(charArrayOf(' ', '\n', '\t')) + 1) + word + " "
        binding.etMnemonic.setText(completed)
        // Moves the cursor past the trailing space, ready for the next word.
        binding.etMnemonic.setSelection(completed.length)
    }

    fun showMnemonicError(show: Boolean) {
        binding.tilMnemonic.showError(if (show) getString(R.string.restore_invalid_mnemonic) else null)
    }

    override fun createBindingFactory(): (View) -> ScreenRalsaTecBinding {
        return RalsaTecBinder.INSTANCE::invoke
    }

    override fun providePresentationModel(): WalletSyncViewModel {
        // The stored ordinal indexes LockOption.values(), so an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        val option = LockOption.values()[lockOption]
        return WalletSyncViewModel(App.appComponent.credentialGatewayProvider.get(), pin, option, resetBackup)
    }
}
