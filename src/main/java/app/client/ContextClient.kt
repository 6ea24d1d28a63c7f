package app.client

import android.content.Context

/** The client over the application context that app.wiring.DependencyProvider kind 1 builds. */
class ContextClient(val context: Context)
