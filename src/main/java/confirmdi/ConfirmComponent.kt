package confirmdi

import app.di2.ObjectPair
import confirm.ConfirmFragment

/** The transfer confirm step's graph (app.di2.ConfirmComponentImpl is the generated one). */
interface ConfirmComponent {
    fun childComponent(): ObjectPair

    fun inject(confirmFragment: ConfirmFragment)
}
