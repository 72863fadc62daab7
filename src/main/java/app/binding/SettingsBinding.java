/*
 * Holds final references to the views of a ConstraintLayout-rooted settings screen: four
 * MaterialSwitch toggles, back and settings image buttons, title, subtitle, footer and version
 * texts, a NestedScrollView and a RecyclerView. The caller supplies every view through the
 * constructor, since this class does no lookup, and then reads the fields directly. getRoot
 * returns rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 设置页面布局绑定
 */
public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * muteSwitch, notifySwitch, darkModeSwitch and vibrateSwitch share a type and are told apart
     * only by the constructor position each was passed in.
     */
    @NonNull
    public final MaterialSwitch muteSwitch;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialSwitch notifySwitch;

    @NonNull
    public final AppCompatImageButton settingsButton;

    /**
     * scrollView and itemList are separate references; the binding does not relate one to the
     * other.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialSwitch darkModeSwitch;

    @NonNull
    public final MaterialSwitch vibrateSwitch;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * versionText is one of four MaterialTextView fields, so a misordered argument among them
     * would still compile.
     */
    @NonNull
    public final MaterialTextView versionText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param muteSwitch 静音开关
     * @param backButton 返回按钮
     * @param titleText 标题文本
     * @param subtitleText 副标题文本
     * @param notifySwitch 通知开关
     * @param settingsButton 设置按钮
     * @param scrollView 内容滚动区域
     * @param itemList 列表内容
     * @param darkModeSwitch 深色模式开关
     * @param vibrateSwitch 震动开关
     * @param footerText 底部说明
     * @param versionText 版本文本
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialSwitch muteSwitch,
            @NonNull AppCompatImageButton backButton,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialSwitch notifySwitch,
            @NonNull AppCompatImageButton settingsButton,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView itemList,
            @NonNull MaterialSwitch darkModeSwitch,
            @NonNull MaterialSwitch vibrateSwitch,
            @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView versionText
    ) {
        // The thirteen references are stored in parameter order with no checks. Any mix-up among
        // same-typed views shows up only at runtime.
        this.rootLayout = rootLayout;
        this.muteSwitch = muteSwitch;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.notifySwitch = notifySwitch;
        this.settingsButton = settingsButton;
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.darkModeSwitch = darkModeSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.footerText = footerText;
        this.versionText = versionText;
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
}
