package txsettings

import app.testing.waitFor
import app.transaction.di.TransactionSettingsComponent
import app.transaction.settings.TransactionSettingsDialog
import common.Optional
import io.noone.androidwallet.ui.mainscreen.MainActivity
import io.noone.exchange.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testkit.SignedInAccount

/**
 * The transaction settings sheet (TransactionSettingsDialog; the exchange amount screen that opens it is not built yet),
 * shown over MainActivity: a slippage above 50 is refused with its message and the sheet stays; 0.5 is kept and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionSettingsTest {

    /** The kept slippage is process-wide: the next test starts with none. */
    @After
    fun forgetTheSlippage() = TransactionSettingsComponent.ratioStore.slippageRelay.accept(Optional(null))

    @Test
    fun aSlippageAboveTheMaximumIsRefusedAndAnAllowedOneIsKept() {
        SignedInAccount.openDatabase()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = TransactionSettingsDialog()
        dialog.show(activity.supportFragmentManager, TransactionSettingsDialog.TAG)
        waitFor { dialog.view != null }
        val binding = dialog.binding

        binding.textInput.setText("60")
        binding.button.performClick()
        waitFor { binding.textInputLayout.error != null }
        assertEquals(activity.getString(R.string.screen_exchange_slippage_max_error), binding.textInputLayout.error)
        assertTrue(dialog.isAdded)

        binding.textInput.setText("0.5")
        binding.button.performClick()
        waitFor { !dialog.isAdded }
        assertEquals(BigDecimal("0.5"), TransactionSettingsComponent.ratioStore.slippageRelay.value?.value)
    }
}
