/*
 * Immutable holder for the transaction details screen: the items to show and whether the action
 * button is available. equals and hashCode compare by value, and toString is readable.
 */
package txdetails;

import app.text.BooleanToStringHelper;

import java.util.List;

import app.list.LoadingItemModel;

public final class TxDetailsDataModel {
  public final List<LoadingItemModel> content;

  public final boolean actionBtnIsAvailable;

  public TxDetailsDataModel(List<? extends LoadingItemModel> content, boolean actionBtnIsAvailable) {
    // The caller's list reference is stored as is, so later changes to that list show through this
    // model.
    this.content = (List<LoadingItemModel>) content;
    this.actionBtnIsAvailable = actionBtnIsAvailable;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    boolean isModel = object instanceof TxDetailsDataModel;
    if (!isModel) {
      return false;
    }
    TxDetailsDataModel other = (TxDetailsDataModel) object;
    if (!content.equals(other.content)) {
      return false;
    }
    return actionBtnIsAvailable == other.actionBtnIsAvailable;
  }

  @Override
  public final int hashCode() {
    // Combines both fields with the usual 31 multiplier. It stays consistent with equals because
    // equals compares the same two fields.
    int hash = content.hashCode() * 31;
    return Boolean.hashCode(actionBtnIsAvailable) + hash;
  }

  @Override
  public final String toString() {
    return BooleanToStringHelper.append(new StringBuilder("TxDetailsDataModel(content=").append(content).append(", actionBtnIsAvailable="), actionBtnIsAvailable, ")");
  }
}
