package authdi

import app.di2.AuthChildComponent
import auth.AuthFragment

/** The sign-in screen's graph (app.di2.AuthComponentImpl is the generated one). */
interface AuthComponent {
    fun inject(authFragment: AuthFragment)

    fun childComponent(): AuthChildComponent
}
