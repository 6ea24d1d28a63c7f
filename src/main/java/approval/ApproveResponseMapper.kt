package approval

/**
 * The Dagger module of the PIN check's graph (app.auth.di.AuthFlowProvider takes it and reads nothing of it); the
 * module holds nothing.
 */
class ApproveResponseMapper
