package app.actions

/** The permission requests' model (revoke, tokens, send, swap): either button closes the dialog. */
class AnalyticsNavigateAction : NavigateAction()
