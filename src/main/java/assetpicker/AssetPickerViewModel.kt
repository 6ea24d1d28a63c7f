package assetpicker

import android.content.res.Resources

/** The asset picker: [searchMapper] turns the wallets and assets matching the search into rows. */
class AssetPickerViewModel(val searchMapper: SearchMapper)

/** Builds the picker's search rows; [resources] gives their texts. */
class SearchMapper(val resources: Resources)
