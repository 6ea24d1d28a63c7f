/*
 * Gives the navigation layer a fragment factory that builds a SolroLinFragment from the
 * configuration passed in, or from ScreenConfiguration.DEFAULT when none is given.
 */
package history

import navigation.ScreenFactory
import androidx.fragment.app.Fragment
import config.ConfigurationScreen as ScreenConfiguration
import app.solrolin.SolroLinFragment

class ConfigurationScreenFactory(
    private val configuration: ScreenConfiguration = ScreenConfiguration.DEFAULT,
    ) : ScreenFactory() {
    override fun createFragment(): Fragment = SolroLinFragment.newInstance(
        configuration = configuration
    )
}
