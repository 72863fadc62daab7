/*
 * Binds the form layout, whose ConstraintLayout root holds 31 children. These include six
 * container layouts, ten text views, nine image views, a search edit field, a button bar, a
 * RecyclerView and three dividers. inflate creates the tree and passes it to bind. bind finds
 * every child by id from the root, in one flat alphabetical sequence, and constructs the binding
 * only when none is missing; otherwise it throws a NullPointerException naming the first absent
 * id. Once built, the 32 final fields never change, and getRoot returns the root that bind
 * received.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * 表单页布局绑定
 */
public final class FormBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to ConstraintLayout, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * headerLayout, bodyLayout, searchLayout, footerLayout, chipLayout and statusLayout are
     * containers found by id. Views inside them have their own fields and are found from the root,
     * not through these references.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * captionText is one of ten AppCompatTextView fields, which the compiler cannot tell apart
     * when they are passed to the constructor.
     */
    @NonNull
    public final AppCompatTextView captionText;

    /**
     * dividerView, statusDivider and detailDivider are plain View, so any view type in the layout
     * satisfies their lookups.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout searchLayout;

    /**
     * searchInput is the only editable field. It is found independently of searchLayout even if
     * the layout nests it there.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatTextView counterText;

    /**
     * actionIconA to actionIconF are six slots of the same type, distinguished only by the id each
     * was found under. Their order must match between bind and the constructor.
     */
    @NonNull
    public final AppCompatImageView actionIconA;

    @NonNull
    public final AppCompatImageView actionIconB;

    @NonNull
    public final AppCompatImageView actionIconC;

    @NonNull
    public final AppCompatImageView actionIconD;

    @NonNull
    public final AppCompatImageView actionIconE;

    @NonNull
    public final AppCompatImageView actionIconF;

    /**
     * buttonBar is the only LinearLayoutCompat in the form. Buttons added to it at runtime are not
     * tracked by this binding.
     */
    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ConstraintLayout chipLayout;

    @NonNull
    public final AppCompatTextView chipText;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final View statusDivider;

    @NonNull
    public final AppCompatTextView statusValue;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final View detailDivider;

    /**
     * The binding only holds the RecyclerView; adapter and layout manager setup happen elsewhere.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * backIcon and closeIcon are image views like the action icons and are separated from them
     * only by their ids.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param iconView 图标
     * @param headerLayout 顶部条
     * @param bodyLayout 内容区
     * @param titleText 标题文本
     * @param subtitleText 副标题文本
     * @param captionText 辅助说明
     * @param dividerView 主分隔线
     * @param searchLayout 搜索区域
     * @param searchInput 搜索输入框
     * @param counterText 计数文本
     * @param actionIconA 操作图标位
     * @param actionIconB 操作图标位
     * @param actionIconC 操作图标位
     * @param actionIconD 操作图标位
     * @param actionIconE 操作图标位
     * @param actionIconF 操作图标位
     * @param buttonBar 按钮栏
     * @param footerLayout 底部条
     * @param footerText 底部文本
     * @param chipLayout Chip 区域
     * @param chipText Chip 文本
     * @param statusLayout 状态行
     * @param statusText 状态标题
     * @param statusDivider 状态分隔线
     * @param statusValue 状态值
     * @param detailText 详细说明
     * @param detailDivider 详情分隔线
     * @param itemList 列表主体
     * @param emptyText 空态文本
     * @param backIcon 返回图标
     * @param closeIcon 关闭图标
     */
    public FormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView captionText,
            @NonNull View dividerView,
            @NonNull ConstraintLayout searchLayout,
            @NonNull AppCompatEditText searchInput,
            @NonNull AppCompatTextView counterText,
            @NonNull AppCompatImageView actionIconA,
            @NonNull AppCompatImageView actionIconB,
            @NonNull AppCompatImageView actionIconC,
            @NonNull AppCompatImageView actionIconD,
            @NonNull AppCompatImageView actionIconE,
            @NonNull AppCompatImageView actionIconF,
            @NonNull LinearLayoutCompat buttonBar,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatTextView footerText,
            @NonNull ConstraintLayout chipLayout,
            @NonNull AppCompatTextView chipText,
            @NonNull ConstraintLayout statusLayout,
            @NonNull AppCompatTextView statusText,
            @NonNull View statusDivider,
            @NonNull AppCompatTextView statusValue,
            @NonNull AppCompatTextView detailText,
            @NonNull View detailDivider,
            @NonNull RecyclerView itemList,
            @NonNull AppCompatTextView emptyText,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView closeIcon
    ) {
        // The 32 references are stored in parameter order with no checks. The constructor itself
        // never fails, so all validation happens in bind.
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.counterText = counterText;
        this.actionIconA = actionIconA;
        this.actionIconB = actionIconB;
        this.actionIconC = actionIconC;
        this.actionIconD = actionIconD;
        this.actionIconE = actionIconE;
        this.actionIconF = actionIconF;
        this.buttonBar = buttonBar;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.chipLayout = chipLayout;
        this.chipText = chipText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.statusDivider = statusDivider;
        this.statusValue = statusValue;
        this.detailText = detailText;
        this.detailDivider = detailDivider;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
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
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false lets parent supply layout parameters while the call still returns the
        // form root itself, which bind needs.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is dereferenced here
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the failure path can report exactly which
        // view was missing.
        int id;
        missingId: {
            // All 31 lookups run in alphabetical order of id name, and the first miss ends the
            // block. For example, if both chipText and titleText are absent, the message names
            // chipText.
            id = R.id.actionIconA;
            AppCompatImageView actionIconA = ViewBindings.findChildViewById(rootView, id);
            if (actionIconA == null) {
                break missingId;
            }
            id = R.id.actionIconB;
            AppCompatImageView actionIconB = ViewBindings.findChildViewById(rootView, id);
            if (actionIconB == null) {
                break missingId;
            }
            id = R.id.actionIconC;
            AppCompatImageView actionIconC = ViewBindings.findChildViewById(rootView, id);
            if (actionIconC == null) {
                break missingId;
            }
            id = R.id.actionIconD;
            AppCompatImageView actionIconD = ViewBindings.findChildViewById(rootView, id);
            if (actionIconD == null) {
                break missingId;
            }
            id = R.id.actionIconE;
            AppCompatImageView actionIconE = ViewBindings.findChildViewById(rootView, id);
            if (actionIconE == null) {
                break missingId;
            }
            id = R.id.actionIconF;
            AppCompatImageView actionIconF = ViewBindings.findChildViewById(rootView, id);
            if (actionIconF == null) {
                break missingId;
            }
            id = R.id.backIcon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.bodyLayout;
            // Containers such as bodyLayout sit in the same flat sequence as leaf views, so a
            // missing container is reported by its own id and not by the ids of its children.
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.buttonBar;
            LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) {
                break missingId;
            }
            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.chipLayout;
            ConstraintLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
            if (chipLayout == null) {
                break missingId;
            }
            id = R.id.chipText;
            AppCompatTextView chipText = ViewBindings.findChildViewById(rootView, id);
            if (chipText == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.counterText;
            AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = R.id.detailDivider;
            View detailDivider = ViewBindings.findChildViewById(rootView, id);
            if (detailDivider == null) {
                break missingId;
            }
            id = R.id.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.itemList;
            // The RecyclerView is checked by id only; whether it has an adapter plays no part in
            // binding.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.searchInput;
            // searchInput is looked up before searchLayout because the order is alphabetical, not
            // by nesting. A layout missing both therefore reports searchInput.
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.searchLayout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.statusDivider;
            View statusDivider = ViewBindings.findChildViewById(rootView, id);
            if (statusDivider == null) {
                break missingId;
            }
            id = R.id.statusLayout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }
            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.statusValue;
            AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The arguments follow the constructor's order, not the lookup order. With ten
            // same-typed text views and nine same-typed image views, a swapped pair would compile
            // and silently bind the wrong views.
            return new FormBinding((ConstraintLayout) rootView, iconView, headerLayout, bodyLayout, titleText, subtitleText, captionText, dividerView, searchLayout, searchInput, counterText, actionIconA, actionIconB, actionIconC, actionIconD, actionIconE, actionIconF, buttonBar, footerLayout, footerText, chipLayout, chipText, statusLayout, statusText, statusDivider, statusValue, detailText, detailDivider, itemList, emptyText, backIcon, closeIcon);
        }
        // Reached only by a break. id holds the failed lookup, and getResourceName turns it into
        // the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
