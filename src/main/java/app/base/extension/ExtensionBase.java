/*
 * Final subclass of BasePresenter that adds no members.
 */
package app.base.extension;

import app.base.BasePresenter;

public final class ExtensionBase extends BasePresenter {
}
