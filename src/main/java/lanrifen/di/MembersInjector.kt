package lanrifen.di

import lanrifen.LanriFenDialog

/** Sets the dependencies of a LanriFenDialog (app.di2.LanriFenMembersInjector). */
interface MembersInjector {
    fun injectMembers(lanriFenDialog: LanriFenDialog)
}
