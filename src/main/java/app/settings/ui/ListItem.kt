/*
 * Closed set of row identifiers used to tell settings list items apart. The object cases are
 * singletons, whereas Empty, Spacer, EmailItem and LinkItem are plain classes whose instances are
 * never equal to each other.
 */
package app.settings.ui

import email.EmailTypeEntity

sealed class ListItem {

    class Empty() : ListItem()

    class EmailItem(val emailTypeEntity: EmailTypeEntity) : ListItem()

    object Toggle : ListItem()

    object Footer : ListItem()

    object Header : ListItem()

    object Loading : ListItem()

    object Progress : ListItem()

    object Title : ListItem()

    object Placeholder : ListItem()

    object Divider : ListItem()

    class LinkItem(val url: String) : ListItem()

    class Spacer() : ListItem()

}
