package params

/** The analytics parameters' source under the name the assets graph's provider imports (app.events7.SyncedTabsFactory). */
typealias AnalyticsParamProvider = analytics.AnalyticsParamProvider
