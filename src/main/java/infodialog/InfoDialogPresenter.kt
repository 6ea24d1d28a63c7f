package infodialog

import app.base.BasePresenter

/**
 * Presenter of the info dialog; the dialog takes its title and description from its arguments, so
 * there is no state here.
 */
class InfoDialogPresenter : BasePresenter()
