/*
 * Groups a CryptoUtils and a NotificationMapperHolder into one injectable value.
 */
package notification.mapper

import app.di2.CryptoUtils

class MetaDataMapperHolder(
    val dateTimeMapper: CryptoUtils,
    val metaDataMapper: NotificationMapperHolder,
)
