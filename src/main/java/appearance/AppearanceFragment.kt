package appearance

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.color.MaterialColors
import app.base.KeyboardAwareFragment
import app.wallet10.ThemeMode
import app.di2.MhInjector
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenAppearanceBinding
import me.dmdev.rxpm.bindTo

/**
 * The appearance screen (the settings tab's Theme row): light or dark, or the system's theme (the switch).
 */
class AppearanceFragment : KeyboardAwareFragment<ThemePresenter, ScreenAppearanceBinding>(R.layout.screen_appearance) {

    /** The model, given by the screen's members injector (ServiceFactory kind 0) before the screen is created. */
    lateinit var themePresenter: ThemePresenter

    /** The model, under the name the screen's listeners read (ThemeSwitchListener). */
    val presenter: ThemePresenter get() = presentationModel

    private val switchListener = ThemeSwitchListener(this)

    /** The screen's background colour as first drawn, read once (ui.tron.resources.ProviderFactory kind 1 animates from it). */
    val lazyColors = lazy { MaterialColors.getColor(requireView(), android.R.attr.colorBackground) }

    /** An animator of the screen's background from a colour to the current theme's (ui.tron.resources.ProviderFactory kind 1). */
    val themeListener: (Int) -> ValueAnimator = { from ->
        ValueAnimator.ofArgb(from, MaterialColors.getColor(requireView(), android.R.attr.colorBackground)).apply {
            addUpdateListener { requireView().setBackgroundColor(it.animatedValue as Int) }
        }
    }

    override fun onPreCreate() {
        (ServiceFactory(0).invoke() as MhInjector).inject(this)
    }

    override fun createBindingFactory(): (View) -> ScreenAppearanceBinding = ScreenAppearanceBinding::bind

    override fun providePresentationModel(): ThemePresenter = themePresenter

    override fun bindPresenter(pm: ThemePresenter) {
        binding.lightRadio.setOnClickListener { ThemeLightAction(this, pm).invoke() }
        binding.darkRadio.setOnClickListener {
            checkSecondRadio()
            pm.appearanceState.accept(ThemeMode.DARK)
        }
        binding.systemSwitch.setOnCheckedChangeListener(switchListener)
        pm.themeMode bindTo { mode ->
            when (mode) {
                ThemeMode.LIGHT -> checkFirstRadio()
                ThemeMode.DARK -> checkSecondRadio()
                ThemeMode.SYSTEM -> checkSwitch()
            }
        }
    }

    fun checkFirstRadio() {
        setSystemSwitch(false)
        binding.lightRadio.isChecked = true
    }

    fun checkSecondRadio() {
        setSystemSwitch(false)
        binding.darkRadio.isChecked = true
    }

    fun checkSwitch() {
        setSystemSwitch(true)
        binding.themeGroup.clearCheck()
    }

    // Set from the model without calling the switch's listener again.
    private fun setSystemSwitch(on: Boolean) {
        binding.systemSwitch.setOnCheckedChangeListener(null)
        binding.systemSwitch.isChecked = on
        binding.systemSwitch.setOnCheckedChangeListener(switchListener)
    }
}
