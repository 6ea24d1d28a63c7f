package exchange

/** The exchanged assets' details, as the details screen's graph binds them (datadi.AssetInfoRepositoryFactory). */
interface AssetInfoRepository
