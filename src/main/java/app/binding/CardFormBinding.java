package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * 卡片式输入布局绑定
 */
public final class CardFormBinding implements ViewBinding {

    /**
     * The root is a ConstraintLayout even though cardView is also a field. getRoot returns the
     * layout, not the card.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * iconA and iconB share one type and are adjacent parameters, so a swap compiles.
     */
    @NonNull
    public final AppCompatImageView iconA;

    @NonNull
    public final AppCompatImageView iconB;

    /**
     * divider, dividerBelow and bottomDivider are plain Views at positions 5, 8 and 11. Only
     * position distinguishes them.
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

    /**
     * The only editable field. labelText and valueText are plain AppCompatTextView.
     */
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
}
