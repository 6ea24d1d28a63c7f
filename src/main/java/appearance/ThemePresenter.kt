package appearance

import app.base.BasePresenter
import app.device.DeviceGateway
import app.gateway.DataStoreGateway
import app.wallet10.ThemeMode
import io.reactivex.rxjava3.functions.Function
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state

/**
 * The appearance screen's model: the theme shown (the stored one first) and the theme picked on the screen, which is
 * stored (the settings tab's Theme row reads it back) and applied to the app's night mode.
 */
class ThemePresenter(
    private val dataStoreGateway: DataStoreGateway,
    private val deviceGateway: DeviceGateway,
) : BasePresenter() {

    @JvmField
    val themeMode = state(dataStoreGateway.getDarkMode())

    /** A theme picked on the screen: the light or dark choice, or the system switch. */
    @JvmField
    val appearanceState = action<ThemeMode> { map(ThemeModeMapper(this@ThemePresenter)) }

    /** Stores and applies a picked theme, and the screen shows it. */
    class ThemeModeMapper(private val presenter: ThemePresenter) : Function<ThemeMode, ThemeMode> {
        override fun apply(mode: ThemeMode): ThemeMode {
            presenter.dataStoreGateway.setDarkMode(mode)
            presenter.deviceGateway.setThemeMode(mode)
            presenter.themeMode.accept(mode)
            return mode
        }
    }
}
