/*
 * Wraps a ConstraintLayout with two MaterialButtons and two included layouts, each kept as a
 * nested binding, and offers getters that reach into those nested bindings. The static bind walks
 * the root's children by fixed resource ids in one order. It binds the action-row include through
 * ActionRowBinding.bind and builds the label include's binding inline from its two TextViews. The
 * first missing view ends the walk with a NullPointerException naming that view's resource.
 * OutgoingMessageBinding and PendingMessageBinding call this bind on their actions include.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import util.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActionButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final MaterialButton button2;

    public final ActionRowBinding includeActionRow;

    public final ActionLabelBinding includeActionLabel;

    public ActionButtonsBinding(ConstraintLayout rootView,
            MaterialButton button, MaterialButton button2,
            ActionRowBinding includeActionRow,
            ActionLabelBinding includeActionLabel) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.includeActionRow = includeActionRow;
        this.includeActionLabel = includeActionLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // The row's views under the names the outgoing message's sending state reads them by
    // (app.cylevan.UiActionFunction kind 0): the second button contacts support, the label's two
    // lines and the row's text.
    public final MaterialButton getBtContactSupport() { return button2; }
    /**
     * These read the nested bindings on every call, so they throw NullPointerException if an
     * include field is null, as when the constructor is called directly with a null include.
     */
    public final TextView getTextOne() { return includeActionLabel.labelFirstText; }
    public final TextView getTvTextTwo() { return includeActionLabel.labelSecondText; }
    public final TextView getTvCyleVanAlert() { return includeActionRow.actionTxt; }

    public static ActionButtonsBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a break leaves the missingId block, the
        // throw after it names exactly the view that was absent.
        int id;
        missingId: {
            id = 2131361928;
            MaterialButton button = ViewBindings.findChildViewById(id, rootView);
            if (button == null) {
                break missingId;
            }

            id = 2131361955;
            MaterialButton button2 = ViewBindings.findChildViewById(id, rootView);
            if (button2 == null) {
                break missingId;
            }

            id = 2131362020;
            View includeActionRow = ViewBindings.findChildViewById(id, rootView);
            if (includeActionRow == null) {
                break missingId;
            }
            // Runs only once the include view itself is found; anything ActionRowBinding.bind
            // throws passes out of this method unchanged, before any later lookup.
            ActionRowBinding binding_includeActionRow = ActionRowBinding.bind(includeActionRow);

            id = 2131362046;
            View includeActionLabel = ViewBindings.findChildViewById(id, rootView);
            if (includeActionLabel == null) {
                break missingId;
            }
            ActionLabelBinding binding_includeActionLabel;
            // labelId leaves the outer id alone. The throw below exits both blocks at once, so the
            // outer missingId handler never sees a missing label child.
            labelBound: {
                int labelId;
                missingLabelId: {
                    labelId = 2131363008;
                    TextView labelFirstText = ViewBindings.findChildViewById(labelId, includeActionLabel);
                    if (labelFirstText == null) {
                        break missingLabelId;
                    }

                    labelId = 2131363187;
                    TextView labelSecondText = ViewBindings.findChildViewById(labelId, includeActionLabel);
                    if (labelSecondText == null) {
                        break missingLabelId;
                    }

                    // The include's root must be a ConstraintLayout, or this throws
                    // ClassCastException instead of the missing-view message.
                    binding_includeActionLabel = new ActionLabelBinding((ConstraintLayout) includeActionLabel,
                            labelFirstText, labelSecondText);
                    break labelBound;
                }
                // A missing child of the included layout is reported with that layout's resources
                String missingLabel = includeActionLabel.getResources().getResourceName(labelId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingLabel));
            }

            id = 2131362226;
            // Both spacers must exist for the bind to succeed. They are checked after the
            // includes, so a missing label child is reported before a missing spacer.
            FrameLayout spacer1 = ViewBindings.findChildViewById(id, rootView);
            if (spacer1 == null) {
                break missingId;
            }

            id = 2131362227;
            FrameLayout spacer2 = ViewBindings.findChildViewById(id, rootView);
            if (spacer2 == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed.
            return new ActionButtonsBinding((ConstraintLayout) rootView, button, button2,
                    binding_includeActionRow, binding_includeActionLabel);
        }
        // getResourceName gives the full package:type/entry form; an id these resources don't hold
        // raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
