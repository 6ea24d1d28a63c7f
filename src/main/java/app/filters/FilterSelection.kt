package app.filters

import common.Optional
import filter.FilterParameterData

/** A filter of the history counts as selected when it is set and something in it is chosen. */
val Optional<FilterParameterData<*, *>>.isSelected: Boolean
    get() = value?.isSelected() ?: false
