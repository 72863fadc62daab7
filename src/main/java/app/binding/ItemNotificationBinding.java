/*
 * Holds the six views of one notification row from item_notification: the root, the unread dot,
 * the avatar and type images, the message and the date. inflate is the only way in, since the
 * constructor is private and there is no bind method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrolio.R;

/**
 * One row of the notification feed: unread dot, avatar or type icon, message and date.
 */
public final class ItemNotificationBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final View notificationDotView;
    @NonNull public final ImageView avatarImg;
    @NonNull public final ImageView typeImg;
    @NonNull public final TextView messageTV;
    @NonNull public final TextView dateTV;

    /**
     * The constructor looks each view up with findViewById and makes no presence check, so the
     * layout must contain every one of these ids; the root may be any View type, as no cast is
     * made.
     */
    private ItemNotificationBinding(@NonNull View rootView) {
        this.rootView = rootView;
        notificationDotView = rootView.findViewById(R.id.notificationDotView);
        avatarImg = rootView.findViewById(R.id.avatarImg);
        typeImg = rootView.findViewById(R.id.typeImg);
        messageTV = rootView.findViewById(R.id.messageTV);
        dateTV = rootView.findViewById(R.id.dateTV);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated detached and added only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemNotificationBinding(root);
    }
}
