package contactsdata

/** The address book's store; its provider is held by app.di2.ContactsMembersInjector, nothing reads it. */
class ContactsRepository
