/*
 * A final BaseTask subclass that adds no members or behavior.
 */
package app.base2;

import app.tasks.BaseTask;

public final class EmptyBaseTask extends BaseTask {

}
