package com.valtatix.android.internal.common.storage.metadata

import com.valtatix.android.internal.common.model.AppMetaData
import com.valtatix.android.internal.common.model.AppMetaDataType
import ttl.Topic

/** The SDK's store of peer metadata, per topic. */
interface MetadataStorageRepositoryInterface {
    /** The metadata of [type] stored for [topic]; null when none is. */
    fun getByTopicAndType(topic: Topic, type: AppMetaDataType): AppMetaData?
}
