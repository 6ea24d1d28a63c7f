package app.analytics4

import app.analytics.gateway.AnalyticsGateway
import app.analytics.params.AnalyticsParamProvider
import app.user.GetUserIdUseCase

/**
 * Plain holder that groups three collaborators so they travel as one constructor argument.
 */
class AnalyticsDependencies(
    val getUserIdUseCase: GetUserIdUseCase,
    val analyticsParamProvider: AnalyticsParamProvider,
    val analyticsGateway: AnalyticsGateway
)
