package contacts

/** The presentation model of the address book's screen (contacts.ContactsFragment); app.di2.ContactsMembersInjector hands it over, nothing reads it yet. */
class ContactsPm
