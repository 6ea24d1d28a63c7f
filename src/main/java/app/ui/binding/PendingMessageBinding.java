/*
 * Binds a ConstraintLayout root with an icon, a SendingStateIconView, three TextViews and three
 * included layouts held as nested bindings; apart from getRoot it offers no getters. bind first
 * makes sixteen lookups inside the content include, which here holds a LottieAnimationView, a
 * CircularProgressIndicator and a Group among its children. It then calls
 * DialogActionsBinding.bind and ActionButtonsBinding.bind for the other two includes, and finally
 * checks the remaining root children. The first missing view anywhere stops the walk with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.noone.ui_components.ui.SendingStateIconView;
import util.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PendingMessageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    /**
     * Built inline by bind from the content include's children, not by a bind call.
     */
    public final PendingMessageContentBinding includeContent;

    public final DialogActionsBinding includeDialogActions;

    public final ActionButtonsBinding layoutActions;

    public final SendingStateIconView stateIcon;

    public final TextView typeText;

    public final TextView sendingText;

    public final TextView statusText;

    /**
     * Stores the arguments as given, without null checks; bind never passes null.
     */
    public PendingMessageBinding(ConstraintLayout rootView, ImageView icon,
            PendingMessageContentBinding includeContent,
            DialogActionsBinding includeDialogActions,
            ActionButtonsBinding layoutActions, SendingStateIconView stateIcon,
            TextView typeText, TextView sendingText,
            TextView statusText) {
        this.rootView = rootView;
        this.icon = icon;
        this.includeContent = includeContent;
        this.includeDialogActions = includeDialogActions;
        this.layoutActions = layoutActions;
        this.stateIcon = stateIcon;
        this.typeText = typeText;
        this.sendingText = sendingText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PendingMessageBinding bind(View rootView) {
        // id tracks the root-level lookup in progress; a break out of missingId carries it to the
        // throw after the block.
        int id;
        missingId: {
            id = 2131361932;
            ImageView icon = ViewBindings.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = 2131362029;
            // The content include has to be found before any of its children are searched, and
            // those searches start at the include, not at the root.
            View includeContent = ViewBindings.findChildViewById(id, rootView);
            if (includeContent == null) {
                break missingId;
            }
            PendingMessageContentBinding binding_includeContent;
            // The inner labeled pair works like the outer one. A complete set of children leaves
            // contentBound and the walk carries on with the root; a missing child leaves
            // missingContentId for the throw below.
            contentBound: {
                int contentId;
                missingContentId: {
                    contentId = 2131361933;
                    // Sixteen children are looked up in this order; when several are missing, the
                    // first one in this order is named.
                    MaterialButton contentButton = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentButton == null) {
                        break missingContentId;
                    }

                    contentId = 2131362035;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentLayout == null) {
                        break missingContentId;
                    }

                    contentId = 2131362243;
                    // The Group and, further down, contentExtraText only have to exist for the
                    // bind to succeed.
                    Group contentGroup = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentGroup == null) {
                        break missingContentId;
                    }

                    contentId = 2131362352;
                    ImageView contentIcon = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentIcon == null) {
                        break missingContentId;
                    }

                    contentId = 2131362453;
                    LottieAnimationView contentAnimation = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentAnimation == null) {
                        break missingContentId;
                    }

                    contentId = 2131362639;
                    CircularProgressIndicator contentProgress = ViewBindings.findChildViewById(contentId,
                            includeContent);
                    if (contentProgress == null) {
                        break missingContentId;
                    }

                    contentId = 2131362879;
                    TextView contentText1 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText1 == null) {
                        break missingContentId;
                    }

                    contentId = 2131362881;
                    TextView contentText2 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText2 == null) {
                        break missingContentId;
                    }

                    contentId = 2131362957;
                    TextView contentText3 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText3 == null) {
                        break missingContentId;
                    }

                    contentId = 2131362974;
                    TextView contentText4 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText4 == null) {
                        break missingContentId;
                    }

                    contentId = 2131362976;
                    TextView contentText5 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText5 == null) {
                        break missingContentId;
                    }

                    contentId = 2131363041;
                    TextView contentText6 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText6 == null) {
                        break missingContentId;
                    }

                    contentId = 2131363042;
                    TextView contentText7 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText7 == null) {
                        break missingContentId;
                    }

                    contentId = 2131363145;
                    TextView contentText8 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText8 == null) {
                        break missingContentId;
                    }

                    contentId = 2131363168;
                    TextView contentExtraText = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentExtraText == null) {
                        break missingContentId;
                    }

                    contentId = 2131363218;
                    View contentChildView = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentChildView == null) {
                        break missingContentId;
                    }

                    // The include root must be a ConstraintLayout, or this throws
                    // ClassCastException instead of the missing-view message; fourteen of the
                    // sixteen children are passed on.
                    binding_includeContent = new PendingMessageContentBinding((ConstraintLayout) includeContent,
                            contentButton, contentLayout, contentIcon, contentAnimation, contentProgress,
                            contentText1, contentText2, contentText3, contentText4, contentText5,
                            contentText6, contentText7, contentText8, contentChildView);
                    break contentBound;
                }
                // A missing child of the included layout is reported with that layout's resources
                String missingContent = includeContent.getResources().getResourceName(contentId);
                // Leaves bind straight from inside both blocks, so once a content child is missing
                // no root-level lookup after the include runs.
                throw new NullPointerException("Missing required view with ID: ".concat(missingContent));
            }

            id = 2131362031;
            // Checked for presence only, as are dialogContainer and footerView further down.
            ConstraintLayout messageContainer = ViewBindings.findChildViewById(id, rootView);
            if (messageContainer == null) {
                break missingId;
            }

            id = 2131362041;
            View includeDialogActions = ViewBindings.findChildViewById(id, rootView);
            if (includeDialogActions == null) {
                break missingId;
            }
            // Throws its own NullPointerException for a missing child of the dialog-actions
            // include, named from that include's resources, so this method's missingId handler is
            // bypassed.
            DialogActionsBinding binding_includeDialogActions = DialogActionsBinding.bind(includeDialogActions);

            id = 2131362047;
            ConstraintLayout dialogContainer = ViewBindings.findChildViewById(id, rootView);
            if (dialogContainer == null) {
                break missingId;
            }

            id = 2131362073;
            View layoutActions = ViewBindings.findChildViewById(id, rootView);
            if (layoutActions == null) {
                break missingId;
            }
            // A failure inside ActionButtonsBinding.bind can name a view in that binding's label
            // include, two levels below this root.
            ActionButtonsBinding binding_layoutActions = ActionButtonsBinding.bind(layoutActions);

            id = 2131362233;
            SendingStateIconView stateIcon = ViewBindings.findChildViewById(id, rootView);
            if (stateIcon == null) {
                break missingId;
            }

            id = 2131363116;
            // typeText, sendingText and statusText are checked in this order and passed to the
            // constructor in the same order.
            TextView typeText = ViewBindings.findChildViewById(id, rootView);
            if (typeText == null) {
                break missingId;
            }

            id = 2131363128;
            TextView sendingText = ViewBindings.findChildViewById(id, rootView);
            if (sendingText == null) {
                break missingId;
            }

            id = 2131363162;
            TextView statusText = ViewBindings.findChildViewById(id, rootView);
            if (statusText == null) {
                break missingId;
            }

            id = 2131363219;
            // Last lookup: reaching the return means all eleven root-level views and every nested
            // child were found.
            View footerView = ViewBindings.findChildViewById(id, rootView);
            if (footerView == null) {
                break missingId;
            }

            // The root cast happens last; a root that isn't a ConstraintLayout throws
            // ClassCastException only after every lookup has passed.
            return new PendingMessageBinding((ConstraintLayout) rootView, icon, binding_includeContent,
                    binding_includeDialogActions, binding_layoutActions, stateIcon, typeText,
                    sendingText, statusText);
        }
        // Names the missing root-level view through the root's resources; an id these resources
        // don't hold raises Resources.NotFoundException instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
