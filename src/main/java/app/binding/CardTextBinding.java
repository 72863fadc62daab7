/*
 * Holds final references to a MaterialCardView root and to its title, subtitle, label and value
 * texts, one action button and one divider. There is no inflate or bind here, so the caller builds
 * the binding by passing every view to the constructor. getRoot returns the card that was passed
 * as rootCard.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 卡片式文本的布局绑定
 */
public final class CardTextBinding implements ViewBinding {

    /**
     * rootCard is both a stored field and the value of getRoot, so code attaching this binding's
     * view is attaching this card.
     */
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Typed as plain View, so any view type serves as the divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * 构造函数
     *
     * @param rootCard 根卡片
     * @param titleText 标题
     * @param subtitleText 副标题
     * @param actionButton 操作按钮
     * @param divider 分隔线
     * @param labelText 标签文本
     * @param valueText 数值文本
     */
    public CardTextBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialButton actionButton,
            @NonNull View divider,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView valueText
    ) {
        // The references are stored exactly as passed, and the constructor does not check that
        // they come from one view tree. The four MaterialTextView parameters share a type, so a
        // wrong argument order would not be caught at compile time.
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.divider = divider;
        this.labelText = labelText;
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
        return rootCard;
    }
}
