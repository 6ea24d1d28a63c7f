package alert.model

/**
 * Base of the alert and notification metadata records: the assets the record is about.
 */
abstract class BaseAssetEntity(open val asset: List<String>)
