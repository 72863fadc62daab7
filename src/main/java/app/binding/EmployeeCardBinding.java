/*
 * Binds the employee card layout. Its MaterialCardView root holds three avatar views, name, role
 * and date texts, two MaterialButtons, three FixedIconButtons, two image views, an inner
 * ConstraintLayout and three dividers. Callers use one of the two inflate overloads or call bind
 * directly. bind resolves all seventeen children by id and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first id it failed to find. All
 * fields are final, so one binding always refers to one inflated card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.FixedIconButton;
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * 员工卡片布局绑定
 */
public final class EmployeeCardBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to MaterialCardView, so the layout's root element must
     * be a card.
     */
    @NonNull
    public final MaterialCardView rootCard;

    /**
     * The three dividers are typed as plain View, so the layout may use any view type for them.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * avatarFirst, avatarSecond and avatarThird are three distinct views found by separate ids.
     * bind fails if any one of them is missing.
     */
    @NonNull
    public final EmployeeAvatarView avatarFirst;

    @NonNull
    public final EmployeeAvatarView avatarSecond;

    @NonNull
    public final EmployeeAvatarView avatarThird;

    /**
     * infoLayout is a nested ConstraintLayout found by id, unlike rootCard, which is the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final MaterialTextView nameText;

    /**
     * primaryButton and secondaryButton share a type, as do the three FixedIconButton fields. A
     * wrong argument order in the constructor call would therefore compile silently.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final FixedIconButton editButton;

    @NonNull
    public final FixedIconButton deleteButton;

    @NonNull
    public final FixedIconButton moreButton;

    /**
     * statusIcon and arrowIcon are both AppCompatImageView and are told apart only by the id each
     * was found under.
     */
    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final MaterialTextView roleText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * 构造函数
     *
     * @param rootCard 根卡片
     * @param topDivider 顶部分隔线
     * @param bottomDivider 底部分隔线
     * @param avatarFirst 第一个头像
     * @param avatarSecond 第二个头像
     * @param avatarThird 第三个头像
     * @param infoLayout 信息区域
     * @param middleDivider 中间分隔线
     * @param nameText 姓名文本
     * @param primaryButton 主按钮
     * @param secondaryButton 次按钮
     * @param editButton 编辑按钮
     * @param deleteButton 删除按钮
     * @param moreButton 更多按钮
     * @param statusIcon 状态图标
     * @param roleText 角色文本
     * @param dateText 日期文本
     * @param arrowIcon 箭头图标
     */
    public EmployeeCardBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull EmployeeAvatarView avatarFirst,
            @NonNull EmployeeAvatarView avatarSecond,
            @NonNull EmployeeAvatarView avatarThird,
            @NonNull ConstraintLayout infoLayout,
            @NonNull View middleDivider,
            @NonNull MaterialTextView nameText,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull FixedIconButton editButton,
            @NonNull FixedIconButton deleteButton,
            @NonNull FixedIconButton moreButton,
            @NonNull AppCompatImageView statusIcon,
            @NonNull MaterialTextView roleText,
            @NonNull MaterialTextView dateText,
            @NonNull AppCompatImageView arrowIcon
    ) {
        // Assignments follow the parameter order. bind passes its views in this order, not in its
        // alphabetical lookup order.
        this.rootCard = rootCard;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.infoLayout = infoLayout;
        this.middleDivider = middleDivider;
        this.nameText = nameText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.moreButton = moreButton;
        this.statusIcon = statusIcon;
        this.roleText = roleText;
        this.dateText = dateText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * 获取根视图
     *
     * @return 根视图
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static EmployeeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // This overload never attaches. Because parent is used only for layout parameters here, it
        // may be null, in which case the card gets no parameters from a parent.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static EmployeeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the card itself, which is the root bind
        // casts and searches.
        View root = inflater.inflate(R.layout.employee_card, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is dereferenced
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeCardBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so that a break leaves the failing id available for
        // the error message.
        int id;
        missingId: {
            // The seventeen lookups run in alphabetical order of id name, and the first miss stops
            // the search. For example, if moreButton and topDivider are both absent, only
            // moreButton is reported.
            id = R.id.arrowIcon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.avatarFirst;
            EmployeeAvatarView avatarFirst = ViewBindings.findChildViewById(rootView, id);
            if (avatarFirst == null) {
                break missingId;
            }
            id = R.id.avatarSecond;
            EmployeeAvatarView avatarSecond = ViewBindings.findChildViewById(rootView, id);
            if (avatarSecond == null) {
                break missingId;
            }
            id = R.id.avatarThird;
            EmployeeAvatarView avatarThird = ViewBindings.findChildViewById(rootView, id);
            if (avatarThird == null) {
                break missingId;
            }
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.dateText;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            FixedIconButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.editButton;
            FixedIconButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.infoLayout;
            // The nested layout is found by id like any leaf view. Views inside it are found from
            // the root as well, not through this reference.
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.middleDivider;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }
            id = R.id.moreButton;
            FixedIconButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.nameText;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.roleText;
            MaterialTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.statusIcon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            // The cast runs only after all seventeen children were found. A root that is not a
            // MaterialCardView throws ClassCastException here rather than the NullPointerException
            // below.
            return new EmployeeCardBinding((MaterialCardView) rootView, topDivider, bottomDivider, avatarFirst, avatarSecond, avatarThird, infoLayout, middleDivider, nameText, primaryButton, secondaryButton, editButton, deleteButton, moreButton, statusIcon, roleText, dateText, arrowIcon);
        }
        // Reached only by a break, with id set to the failed lookup. getResourceName supplies the
        // full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
