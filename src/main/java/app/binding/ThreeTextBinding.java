/*
 * Holds final references to a ConstraintLayout root and three MaterialTextView children, all
 * passed in by the caller. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 三个文本的布局绑定
 */
public final class ThreeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param titleText 标题文本
     * @param subtitleText 副标题文本
     * @param valueText 数值文本
     */
    public ThreeTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView valueText
    ) {
        // The three text views share a type, so the constructor relies on argument order alone to
        // tell titleText, subtitleText and valueText apart.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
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
        return rootLayout;
    }
}
