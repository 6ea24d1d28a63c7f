/*
 * Abstract subtype of LoadingItemModel that adds no members and gives only a distinct type.
 */
package brarenia;

import app.list.LoadingItemModel;

public abstract class ProcessingRvModelBase extends LoadingItemModel {}
