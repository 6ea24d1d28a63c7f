package theme

/**
 * The light and dark pictures of an EVM wallet's chain, as the EVM gateway (evm.EvmDataGateway) hands them to the
 * wallet's additional icons.
 */
typealias AssetColors = app.media.ImageUrls
