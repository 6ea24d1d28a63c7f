package app.contacts.ui

import app.common.Event
import app.contacts.Recipient
import com.jakewharton.rxrelay3.PublishRelay

/** The contacts screen: [openRecipient] asks (once per event) to open a contact picked from the list. */
class ContactsViewModel {
    val openRecipient: PublishRelay<Event<Recipient>> = PublishRelay.create()
}
