package app.di2

/** The child graph of the sign-in screen (AuthComponentImpl.childComponent), over its parents. */
class AuthChildComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val activityComponent: ActivityComponent,
    @JvmField val authComponent: AuthComponentImpl,
)
