package contactsdi

import contacts.ContactsFragment

/** Injects the address book's screen (app.di2.ContactsMembersInjector is the generated one). */
interface ContactsInjector {
    fun inject(contactsFragment: ContactsFragment)
}
