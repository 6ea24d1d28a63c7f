package app.erc20.send

import app.support.ConfirmRepository

/**
 * A screen's model with a contact-support button (app.erc20.send.MultiFunctionAdapter kind 1): the support email comes
 * from its repository, as on the send confirm sheet (app.rx3.SendConfirmPm.supportRequest).
 */
class ContactSupportViewModel(val confirmRepository: ConfirmRepository)
