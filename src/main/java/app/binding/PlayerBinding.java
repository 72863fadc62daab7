/*
 * Holds final references to a ConstraintLayout root, a media3 PlayerView, a play button, a
 * thumbnail image, a checkbox and a caption text. There is no lookup code, so the caller passes
 * every view to the constructor. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 播放器布局绑定
 */
public final class PlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton playButton;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * The binding only references the PlayerView; attaching a player to it and releasing that
     * player happen outside this class.
     */
    @NonNull
    public final PlayerView playerView;

    /**
     * agreeCheckBox is stored as a plain reference; its checked state is read or changed by
     * whoever holds the binding.
     */
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    @NonNull
    public final MaterialTextView captionText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param playButton 播放按钮
     * @param thumbnailImage 封面图片
     * @param playerView 播放器视图
     * @param agreeCheckBox 复选框
     * @param captionText 说明文案
     */
    public PlayerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton playButton,
            @NonNull AppCompatImageView thumbnailImage,
            @NonNull PlayerView playerView,
            @NonNull AppCompatCheckBox agreeCheckBox,
            @NonNull MaterialTextView captionText
    ) {
        // The references are stored in parameter order without checks, so the constructor itself
        // never fails.
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.thumbnailImage = thumbnailImage;
        this.playerView = playerView;
        this.agreeCheckBox = agreeCheckBox;
        this.captionText = captionText;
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
