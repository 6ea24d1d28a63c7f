/*
 * Pairs a Period with a flag saying whether it is selected.
 */
package app.di11

import app.alerts2.Period

class PeriodSelection(val period: Period, val selected: Boolean)
