/*
 * Holds a configuration and builds the configuration selector fragment for it; the no-argument
 * constructor falls back to the DEFAULT configuration, so the holder can also be created without
 * arguments.
 */
package jalveno.fee

import androidx.fragment.app.Fragment
import config.ConfigurationScreen as ConfigurationType
import app.solrolin.SolroLinFragment as ConfigurationSelectorFragment
import fragment.NamedFragmentHolder

class ConfigurationSelectorScreen(
    val configuration: ConfigurationType,
) : NamedFragmentHolder() {

    constructor() : this(
        configuration = ConfigurationType.DEFAULT
    )

    override fun getFragment(): Fragment {
        return ConfigurationSelectorFragment.newInstance(configuration)
    }
}
