/*
 * Holds the optional date range of the date filter and tests each transaction's timestamp against
 * it. The range in parameters drives isSelected, matches, the chip and the selected count. The
 * separate selection field drives the default count and the summary text. select empties both, and
 * with no range every transaction passes.
 */
package filter

import io.noone.androidwallet.R
import common.Optional
import app.alerts.model.TransactionItem
import app.filter.FilterCalendarDateModel
import app.filters.CarouselParameterModel
import app.shimmer.CollectionUtils
import resources.ResourcesRepository
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * The constructor's parameters is also handed to the base class as its value, so that value keeps
 * the first range even after parameters is reassigned.
 */
class FilterDateParameterData(
    private val parameterName: String,
    var parameters: FilterDataSingle<Optional<FilterCalendarDateModel>>,
    private val startDate: LocalDate,
    private val endDate: LocalDate
) : FilterParameterData<FilterDataSingle<Optional<FilterCalendarDateModel>>, Unit>(parameterName, parameters, R.drawable.ic_date, FilterParameterType.DATE) {

    private val parameterIcon: Int = R.drawable.ic_date

    /** The range the filter was made with: what a reset selects again. */
    val defaultFilter: FilterDataSingle<Optional<FilterCalendarDateModel>> = parameters

    /**
     * Starts empty and is emptied again by select; it is kept apart from parameters, so the two
     * can hold different ranges.
     */
    var selection: FilterDataSingle<Optional<FilterCalendarDateModel>> = FilterDataSingle(Optional(null))

    override fun isSelected(): Boolean {
        return parameters.item.isPresent
    }

    override fun matches(transaction: TransactionItem): Boolean {
        if (parameters.item.isPresent) {
            val date = parameters.item.value!!
            // Both bounds use the device's default time zone, so the same range covers different
            // instants on devices set to different zones.
            val firstMillis = Date.from(date.startDay.atStartOfDay(ZoneId.systemDefault()).toInstant()).time
            // The end day counts through its last instant.
            val lastMillis = Date.from(date.endDay.atTime(23, 59, 59, 999_999_999).atZone(ZoneId.systemDefault()).toInstant()).time
            // The bounds are epoch milliseconds, and Date.from drops the sub-millisecond part. For
            // a single day the window therefore runs from 00:00:00.000 to 23:59:59.999 local time.
            val timestamp = transaction.timestamp

            // Both bounds are inclusive; a range starting and ending on one day covers that whole
            // day.
            return firstMillis <= timestamp && timestamp <= lastMillis
        }
        return true
    }

    override fun getSelectedCount(): Int {
        return if (parameters.item.isPresent) {
            1
        } else {
            0
        }
    }

    /**
     * Counts from selection rather than parameters, so it can be 0 while getSelectedCount is 1.
     */
    override fun getDefaultCount(): Int {
        return if (selection.item.isPresent) {
            1
        } else {
            0
        }
    }

    override fun getIcon(): Int {
        return parameterIcon
    }

    override fun getName(): String {
        return parameterName
    }

    /**
     * Gives at most one chip, with id 0, labelled by the range's formatRange text.
     */
    override fun getChips(resourcesRepository: ResourcesRepository): List<CarouselParameterModel> {
        return if (parameters.item.isPresent) {
            CollectionUtils.wrapSingleton(CarouselParameterModel(0, parameters.item.value!!.formatRange(resourcesRepository), type))
        } else {
            emptyList()
        }
    }

    /**
     * Ignores position: every call clears both the range and selection and returns true, and
     * defaultFilter is left as it is.
     */
    override fun select(position: Int): Boolean {
        parameters = FilterDataSingle(Optional(null))
        selection = FilterDataSingle(Optional(null))
        return true
    }

    override fun getSelectedText(resourcesRepository: ResourcesRepository): String {
        return selection.item.value?.formatRange(resourcesRepository) ?: ""
    }

    /**
     * selection and defaultFilter take no part in equality. parameters does, and since it is a
     * var, both equality and hashCode change when it is reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterDateParameterData

        if (parameterName != other.parameterName) return false
        if (parameters != other.parameters) return false
        if (parameterIcon != other.parameterIcon) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parameterName.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + parameterIcon
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterDateParameterData(parameterName=$parameterName, parameters=$parameters, parameterIcon=$parameterIcon, startDate=$startDate, endDate=$endDate)"
    }
}
