package app.presenter

import app.base.BasePresenter

/**
 * A screen that hands its presenter over itself (login.backup.BackupAlertFragment): the presenter it
 * holds, what runs when the presenter is unbound, and whether the screen handles back itself.
 */
interface PresenterHost {
    fun getPresenter(): BasePresenter?

    fun unbindPresenter()

    fun consumesBack(): Boolean

    fun requirePresenter(): BasePresenter =
        getPresenter() ?: throw IllegalStateException("${javaClass.name} holds no presenter")
}
