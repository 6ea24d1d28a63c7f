package app.analytics4

import analytics.AnalyticsGateway
import analytics.AnalyticsParamProvider
import app.user.GetUserIdUseCase

/**
 * Plain holder that groups three collaborators so they travel as one constructor argument.
 */
class AnalyticsDependencies(
    val getUserIdUseCase: GetUserIdUseCase,
    val analyticsParamProvider: AnalyticsParamProvider,
    val analyticsGateway: AnalyticsGateway
)
