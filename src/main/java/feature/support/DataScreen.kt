/*
 * A screen holder whose own sole property is a data string.
 */
package feature.support

import fragment.NamedFragmentHolder

class DataScreen(val data: String) : NamedFragmentHolder()
