/*
 * Binds a row layout under a ConstraintLayout root in one of two shapes, chosen by which
 * constructor runs. The ten-view constructor fills avatarIcon, badgeIcon, four text views,
 * leadIcon and trailIcon, and sets iconView, secondIconView and textView to null. The four-view
 * constructor fills only those three and nulls the other eight. inflate and bind always use the
 * ten-view constructor, so bound instances have the first shape.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * 三列文本行的布局绑定
 *
 * Binds one of two row layouts: the three-text row (ten-view constructor), or a row with two image
 * views and one text view (four-view constructor). The fields of the other layout are null.
 */
public final class ImageTextRowBinding implements ViewBinding {

    /**
     * Both constructors set this field, so it is never null, and getRoot returns it for either
     * shape.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** The same view as rootLayout, under the name the two-image row gives it. */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * iconView, secondIconView and textView are non-null only in instances made by the four-view
     * constructor. They are always null after bind.
     */
    @Nullable
    public final AppCompatImageView iconView;

    @Nullable
    public final AppCompatImageView secondIconView;

    @Nullable
    public final MaterialTextView textView;

    /**
     * avatarIcon through valueText are non-null only in instances made by the ten-view
     * constructor, which is the one bind calls.
     */
    @Nullable
    public final AppCompatImageView avatarIcon;

    @Nullable
    public final AppCompatImageView badgeIcon;

    /**
     * titleText, subtitleText, detailText and valueText share a type, so the compiler cannot catch
     * them being passed out of order.
     */
    @Nullable
    public final MaterialTextView titleText;

    @Nullable
    public final MaterialTextView subtitleText;

    @Nullable
    public final MaterialTextView detailText;

    @Nullable
    public final AppCompatImageView leadIcon;

    @Nullable
    public final AppCompatImageView trailIcon;

    @Nullable
    public final MaterialTextView valueText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param ignoredSlot 未保存的视图
     * @param avatarIcon 头像图标
     * @param badgeIcon 角标图标
     * @param titleText 主要标题
     * @param subtitleText 次级标题
     * @param detailText 详情文案
     * @param leadIcon 左侧小图标
     * @param trailIcon 占位图标
     * @param valueText 数值文本
     */
    public ImageTextRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView ignoredSlot,
            @NonNull AppCompatImageView avatarIcon,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView detailText,
            @NonNull AppCompatImageView leadIcon,
            @NonNull AppCompatImageView trailIcon,
            @NonNull MaterialTextView valueText
    ) {
        // rootLayout and rootView receive the same reference, so both names refer to one view.
        this.rootLayout = rootLayout;
        this.rootView = rootLayout;
        // The three fields of the four-view shape are explicitly null here, so code reading them
        // must check for null.
        this.iconView = null;
        this.secondIconView = null;
        this.textView = null;
        // The ignoredSlot parameter is not assigned to any field; only the views from here on are
        // kept.
        this.avatarIcon = avatarIcon;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.leadIcon = leadIcon;
        this.trailIcon = trailIcon;
        this.valueText = valueText;
    }

    /**
     * Builds the four-view shape. The given root fills both rootLayout and rootView, so getRoot
     * behaves the same as in the ten-view shape, while the eight fields of the other shape are
     * left null.
     */
    public ImageTextRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView secondIconView,
            @NonNull MaterialTextView textView
    ) {
        // Setting rootLayout too keeps getRoot working, because it reads only that field.
        this.rootLayout = rootView;
        this.rootView = rootView;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.textView = textView;
        // These eight fields are null for this shape, so code written for bound instances would
        // find nothing here.
        this.avatarIcon = null;
        this.badgeIcon = null;
        this.titleText = null;
        this.subtitleText = null;
        this.detailText = null;
        this.leadIcon = null;
        this.trailIcon = null;
        this.valueText = null;
    }

    /**
     * 获取绑定的根布局
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false means parent only supplies layout parameters, and the returned view
        // is the row root that bind expects.
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is used here without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the error message can name the view that was
        // not found.
        int id;
        missingId: {
            // The nine lookups run in alphabetical order of id name, and the first miss stops the
            // search. For example, if badgeIcon and valueText are both absent, only badgeIcon is
            // reported.
            id = R.id.avatarIcon;
            AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }
            id = R.id.badgeIcon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }
            id = R.id.detailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.ignoredSlot;
            // ignoredSlot must be present in the layout or bind throws, even though the
            // constructor does not keep it.
            AppCompatImageView ignoredSlot = ViewBindings.findChildViewById(rootView, id);
            if (ignoredSlot == null) {
                break missingId;
            }
            id = R.id.leadIcon;
            AppCompatImageView leadIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadIcon == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.trailIcon;
            AppCompatImageView trailIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailIcon == null) {
                break missingId;
            }
            id = R.id.valueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // ignoredSlot is passed as the second argument, matching the ten-view constructor,
            // which takes it and drops it.
            return new ImageTextRowBinding((ConstraintLayout) rootView, ignoredSlot, avatarIcon, badgeIcon, titleText, subtitleText, detailText, leadIcon, trailIcon, valueText);
        }
        // id still holds the failed lookup. Its resource name is placed in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
