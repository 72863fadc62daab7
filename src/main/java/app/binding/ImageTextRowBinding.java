package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * 三列文本行的布局绑定
 */
public final class ImageTextRowBinding implements BindingContracts.LayoutBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * avatarIcon, badgeIcon, leadIcon and trailIcon are all AppCompatImageView. Only their
     * constructor positions decide which view each field receives.
     */
    @NonNull
    public final AppCompatImageView avatarIcon;

    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * titleText, subtitleText and detailText are adjacent MaterialTextView parameters. Passing
     * them out of order compiles without complaint.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final AppCompatImageView leadIcon;

    @NonNull
    public final AppCompatImageView trailIcon;

    @NonNull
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
        // Fields are assigned by parameter name, so each argument must line up with its named
        // parameter. No null checks are made.
        this.rootLayout = rootLayout;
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
     * 获取绑定的根布局
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        // Exposes rootLayout. Icons and texts are reached through the public fields.
        return rootLayout;
    }
}
