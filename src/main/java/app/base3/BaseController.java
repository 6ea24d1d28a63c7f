/*
 * Abstract base that adds nothing to LoadingItemModel; subclasses inherit its behavior unchanged.
 */
package app.base3;

import app.list.LoadingItemModel;

public abstract class BaseController extends LoadingItemModel {
}
