/*
 * Holder passing 0 to BaseViewHolder and keeping a DateTimeAgoFormatter.
 */
package app.presentation

import holder.BaseViewHolder

class DateTimeAgoHolder(
    val dateTimeAgoMapper: DateTimeAgoFormatter
) : BaseViewHolder(0)
