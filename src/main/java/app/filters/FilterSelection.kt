package app.filters

import common.Optional
import filter.FilterParameterData

/**
 * A filter of the history counts as selected once it is set (the history has built it): the
 * filter screen commits its pending choices when all three are (AllFiltersModel.isAllSelected).
 */
val Optional<FilterParameterData<*, *>>.isSelected: Boolean
    get() = value != null
