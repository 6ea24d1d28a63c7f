package model

/** A backup file downloaded from the cloud drive: its encrypted [data] and its [metadata]. */
class SaltEnvelope(val data: ByteArray, val metadata: FileMetadata)
