package io.noone.androidwallet.ui.statistic

import app.di11.StatisticsFragment

/** Whether the statistics list holds still: the screen's flag (StatisticsFragment.setLoading: a chart point is held). */
val StatisticsFragment.isStatisticsLoadingCanceled: Boolean get() = isLoading
