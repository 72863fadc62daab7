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

/**
 * 表单页布局绑定
 */
public final class FormBinding implements ViewBinding {

    /**
     * Returned by getRoot. Seven parameters share the ConstraintLayout type, so the first argument
     * must be the root itself. It must not be headerLayout, bodyLayout or another nested layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout searchLayout;

    /**
     * The only editable view in this binding. Every other text field is an AppCompatTextView.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatTextView counterText;

    /**
     * actionIconA to actionIconF share one type and one description. Only their position, 12 to 17
     * in the constructor, tells them apart.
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
     * This class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView emptyText;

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
        // All 32 arguments are stored one-for-one in parameter order. Nine image views, ten text
        // views, seven ConstraintLayouts and three plain Views share types. A shifted or swapped
        // argument therefore compiles but wires the wrong view to a field. Nothing is checked for
        // null here.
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
        // Always rootLayout, never headerLayout or bodyLayout, even though all three are
        // ConstraintLayout.
        return rootLayout;
    }
}
