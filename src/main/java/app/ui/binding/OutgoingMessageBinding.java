/*
 * Binds a ConstraintLayout root with an icon, a SendingStateIconView, four TextViews and three
 * included layouts, each include held as a nested binding. bind walks the root's children in a
 * fixed order. It binds the content include inline from eighteen inner lookups, and the
 * dialog-actions and action-buttons includes through DialogActionsBinding.bind and
 * ActionButtonsBinding.bind. Any missing view stops the walk with a NullPointerException naming
 * that view's resource, whether it sits in the root, the content include or a nested include. The
 * getters expose views under the names other code reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.noone.ui_components.ui.SendingStateIconView;
import util.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OutgoingMessageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    /**
     * Built inline by bind from the content include's children, not through a bind call.
     */
    public final SendingMessageContentBinding includeContent;

    public final DialogActionsBinding includeDialogActions;

    public final ActionButtonsBinding layoutActions;

    public final SendingStateIconView stateIcon;

    public final TextView typeText;

    public final TextView sendingText;

    public final TextView statusText;

    public final TextView title;

    /**
     * Stores every argument as given. bind passes only non-null views and bindings, so a direct
     * caller must keep that rule for the getters to be usable.
     */
    public OutgoingMessageBinding(ConstraintLayout rootView, ImageView icon,
            SendingMessageContentBinding includeContent,
            DialogActionsBinding includeDialogActions,
            ActionButtonsBinding layoutActions, SendingStateIconView stateIcon,
            TextView typeText, TextView sendingText, TextView statusText,
            TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.includeContent = includeContent;
        this.includeDialogActions = includeDialogActions;
        this.layoutActions = layoutActions;
        this.stateIcon = stateIcon;
        this.typeText = typeText;
        this.sendingText = sendingText;
        this.statusText = statusText;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // The views under the names the sending state reads them by (app.cylevan.UiActionFunction
    // kind 0); the ids follow the same order (bt_close first, fl_icon, tv_sending_sub_title just
    // before tv_sending_title).
    public final ImageView getBtClose() { return icon; }
    /**
     * Returns the nested binding itself; getActionsBinding().getBtContactSupport() reaches the
     * second button of the actions include.
     */
    public final ActionButtonsBinding getActionsBinding() { return layoutActions; }
    public final SendingMessageContentBinding getContentBinding() { return includeContent; }
    public final SendingStateIconView getFlIcon() { return stateIcon; }
    /**
     * The title and subtitle getters cross the field names: the title getter returns sendingText,
     * and the subtitle getter returns typeText, which bind finds first.
     */
    public final TextView getTvSendingTitle() { return sendingText; }
    public final TextView getTvSendingSubTitle() { return typeText; }

    public static OutgoingMessageBinding bind(View rootView) {
        // id is reassigned before each root-level lookup; a break out of missingId leaves it at
        // the id that failed, which the throw after the block then names.
        int id;
        missingId: {
            id = 2131361932;
            ImageView icon = ViewBindings.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = 2131362029;
            // The content include must exist as a view first; only then are its children looked
            // up, and those searches start at the include, not at the root.
            View includeContent = ViewBindings.findChildViewById(id, rootView);
            if (includeContent == null) {
                break missingId;
            }
            SendingMessageContentBinding binding_includeContent;
            // contentBound and missingContentId repeat the outer pattern one level down. A full
            // set of children breaks out of contentBound and the walk carries on with the root;
            // any missing child breaks out of missingContentId to the throw.
            contentBound: {
                int contentId;
                missingContentId: {
                    contentId = 2131361933;
                    // The eighteen inner lookups run in this order; when several children are
                    // missing, the first in this order is the one named.
                    MaterialButton contentButton = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentButton == null) {
                        break missingContentId;
                    }

                    contentId = 2131362034;
                    // Required like every inner child, though only its presence matters to bind;
                    // the same goes for contentExtraText.
                    FrameLayout contentFrame = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentFrame == null) {
                        break missingContentId;
                    }

                    contentId = 2131362035;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentLayout == null) {
                        break missingContentId;
                    }

                    contentId = 2131362070;
                    ConstraintLayout contentInnerLayout = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentInnerLayout == null) {
                        break missingContentId;
                    }

                    contentId = 2131362174;
                    FrameLayout contentContainer = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentContainer == null) {
                        break missingContentId;
                    }

                    contentId = 2131362322;
                    ImageView contentImage = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentImage == null) {
                        break missingContentId;
                    }

                    contentId = 2131362352;
                    ImageView contentIcon = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentIcon == null) {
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

                    contentId = 2131362965;
                    TextView contentText4 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText4 == null) {
                        break missingContentId;
                    }

                    contentId = 2131362976;
                    TextView contentText5 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText5 == null) {
                        break missingContentId;
                    }

                    contentId = 2131362977;
                    TextView contentText6 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText6 == null) {
                        break missingContentId;
                    }

                    contentId = 2131363129;
                    TextView contentText7 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText7 == null) {
                        break missingContentId;
                    }

                    contentId = 2131363130;
                    TextView contentText8 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText8 == null) {
                        break missingContentId;
                    }

                    contentId = 2131363139;
                    TextView contentText9 = ViewBindings.findChildViewById(contentId, includeContent);
                    if (contentText9 == null) {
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

                    // A content include root that isn't a ConstraintLayout throws
                    // ClassCastException here rather than the missing-view message.
                    binding_includeContent = new SendingMessageContentBinding((ConstraintLayout) includeContent,
                            contentButton, contentLayout, contentInnerLayout, contentContainer, contentImage,
                            contentIcon, contentText1, contentText2, contentText3, contentText4,
                            contentText5, contentText6, contentText7, contentText8, contentText9,
                            contentChildView);
                    break contentBound;
                }
                // A missing child of the included layout is reported with that layout's resources
                String missingContent = includeContent.getResources().getResourceName(contentId);
                // Thrown from inside both labeled blocks, so it leaves bind at once and the
                // root-level lookups after the include never run.
                throw new NullPointerException("Missing required view with ID: ".concat(missingContent));
            }

            id = 2131362031;
            // Only its presence is checked; the same holds for dialogContainer and footerView.
            ConstraintLayout messageContainer = ViewBindings.findChildViewById(id, rootView);
            if (messageContainer == null) {
                break missingId;
            }

            id = 2131362041;
            View includeDialogActions = ViewBindings.findChildViewById(id, rootView);
            if (includeDialogActions == null) {
                break missingId;
            }
            // DialogActionsBinding.bind throws for its own first missing child, named from the
            // include's resources, so that failure never reaches the missingId handler here.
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
            // ActionButtonsBinding.bind binds two includes of its own, so a failure here can name
            // a view two levels below this root.
            ActionButtonsBinding binding_layoutActions = ActionButtonsBinding.bind(layoutActions);

            id = 2131362233;
            SendingStateIconView stateIcon = ViewBindings.findChildViewById(id, rootView);
            if (stateIcon == null) {
                break missingId;
            }

            // The rest are plain lookups; the first absent one is named, so with statusText and
            // title both missing the message names statusText.
            id = 2131363132;
            TextView typeText = ViewBindings.findChildViewById(id, rootView);
            if (typeText == null) {
                break missingId;
            }

            id = 2131363133;
            TextView sendingText = ViewBindings.findChildViewById(id, rootView);
            if (sendingText == null) {
                break missingId;
            }

            id = 2131363144;
            TextView statusText = ViewBindings.findChildViewById(id, rootView);
            if (statusText == null) {
                break missingId;
            }

            id = 2131363162;
            TextView title = ViewBindings.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = 2131363219;
            // footerView is the last view checked; reaching the return means all twelve root-level
            // lookups and every nested one succeeded.
            View footerView = ViewBindings.findChildViewById(id, rootView);
            if (footerView == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type shows as ClassCastException only after
            // every child was found.
            return new OutgoingMessageBinding((ConstraintLayout) rootView, icon, binding_includeContent,
                    binding_includeDialogActions, binding_layoutActions, stateIcon, typeText,
                    sendingText, statusText, title);
        }
        // Uses the root's resources; getResourceName gives the package:type/entry form and throws
        // Resources.NotFoundException for an id those resources don't know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
