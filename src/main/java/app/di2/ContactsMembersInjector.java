/*
 * Gives a contacts fragment its pm from contactsPmProvider. Outside code assigns all four public
 * fields. inject reads only contactsPmProvider, which must be set before the first call or a
 * NullPointerException follows.
 */
package app.di2;

import contacts.ContactsFragment;
import contacts.ContactsPm;
import contactsdata.ContactsRepository;
import contactsdi.ContactsInjector;
import factory.NodeClientFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ContactsMembersInjector implements ContactsInjector {
    public NodeClientFactory nodeClientFactory;
    public InstanceFactory argumentsFactory;
    public Factory<ContactsRepository> contactsRepositoryProvider;
    public Factory<ContactsPm> contactsPmProvider;

    @Override
    public final void inject(ContactsFragment contactsFragment) {
        contactsFragment.pm = contactsPmProvider.get();
    }

}
