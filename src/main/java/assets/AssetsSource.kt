package assets

/**
 * The owner of the buy form's asset selection step (app.di2.AssetPairSelector's selection constructor takes it and
 * keeps nothing of it); no member of it is read.
 */
interface AssetsSource
