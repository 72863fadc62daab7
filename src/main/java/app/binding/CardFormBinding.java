/*
 * Binds the card form layout: a root ConstraintLayout holding title, label and value texts, two
 * image views, a card, an edit field and three plain divider views. inflate creates the tree and
 * hands it to bind. bind resolves all ten children by id before calling the constructor, so a
 * binding exists only when every view was found. The fields are final and set once, and getRoot
 * returns the same view that bind received as its root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * 卡片式输入布局绑定
 */
public final class CardFormBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ConstraintLayout, rather than a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconA;

    @NonNull
    public final AppCompatImageView iconB;

    /**
     * divider, dividerBelow and bottomDivider are all typed as plain View, so any view type in the
     * layout with those ids satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final View dividerBelow;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final View bottomDivider;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param titleText 标题
     * @param iconA 图标1
     * @param iconB 图标2
     * @param divider 分隔线
     * @param labelText 标签文本
     * @param cardView 容器卡片
     * @param dividerBelow 卡片下方分隔线
     * @param valueText 数值文本
     * @param inputField 输入框
     * @param bottomDivider 底部分隔线
     */
    public CardFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconA,
            @NonNull AppCompatImageView iconB,
            @NonNull View divider,
            @NonNull AppCompatTextView labelText,
            @NonNull MaterialCardView cardView,
            @NonNull View dividerBelow,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatEditText inputField,
            @NonNull View bottomDivider
    ) {
        // The constructor stores the references as given, with no lookup or check. Code that calls
        // it directly must pass views taken from one inflated tree.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconA = iconA;
        this.iconB = iconB;
        this.divider = divider;
        this.labelText = labelText;
        this.cardView = cardView;
        this.dividerBelow = dividerBelow;
        this.valueText = valueText;
        this.inputField = inputField;
        this.bottomDivider = bottomDivider;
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
    public static CardFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only for layout parameters and returns
        // the card form root itself, which bind then expects.
        View root = inflater.inflate(R.layout.card_form, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is used here without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the failure path below can report exactly
        // which view was missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name, and the first miss ends the block. For
            // example, if both cardView and titleText are absent, only cardView is reported,
            // because it is tried first.
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.dividerBelow;
            View dividerBelow = ViewBindings.findChildViewById(rootView, id);
            if (dividerBelow == null) {
                break missingId;
            }
            id = R.id.iconA;
            AppCompatImageView iconA = ViewBindings.findChildViewById(rootView, id);
            if (iconA == null) {
                break missingId;
            }
            id = R.id.iconB;
            AppCompatImageView iconB = ViewBindings.findChildViewById(rootView, id);
            if (iconB == null) {
                break missingId;
            }
            id = R.id.inputField;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // The arguments follow the constructor's order, not the lookup order above. labelText,
            // titleText and valueText share a type, so swapping two of them would still compile
            // but bind the wrong views.
            return new CardFormBinding((ConstraintLayout) rootView, titleText, iconA, iconB, divider, labelText, cardView, dividerBelow, valueText, inputField, bottomDivider);
        }
        // id still holds the failed lookup. Its resource name goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
