/*
 * Fetches the support link; the presenter runs it inside rxSingle.
 */
package ui.send.confirm

suspend fun ContactSupportSuspend(owner: ConfirmXrpDeleteAccountPm) =
    owner.confirmRepository.getSupportLink()
