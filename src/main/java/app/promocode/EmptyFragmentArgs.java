/*
 * Subclasses BasePresenter and adds nothing, so it behaves exactly as its base does.
 */
package app.promocode;

import app.base.BasePresenter;

public final class EmptyFragmentArgs extends BasePresenter {
}
