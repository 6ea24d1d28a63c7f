package mapper

/**
 * Made fresh for each backup gateway by the first commit's BackupStorageDataGatewayProvider, which hands it to
 * BackupStorageDataGateway; no line of the first commit calls a member of it.
 */
class ApproveResponseMapper
