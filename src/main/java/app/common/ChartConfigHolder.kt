package app.common

import app.balance.HistoricalBalanceData
import common.ConfigState

/** The statistics chart's load state (StatisticsPresenter.chartDataSubject holds it). */
typealias ChartConfigHolder = ConfigState<HistoricalBalanceData>
