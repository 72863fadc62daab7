/*
 * Holds final references to a ConstraintLayout root, a ViewPager2, previous and next image
 * buttons, and two cards. All views come from the caller through the constructor, since this class
 * performs no lookup. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * 分页视图布局绑定
 */
public final class PagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * prevButton and nextButton share a type, so swapping them in the constructor call compiles
     * but reverses the controls.
     */
    @NonNull
    public final AppCompatImageButton prevButton;

    @NonNull
    public final MaterialCardView firstCard;

    /**
     * The binding only holds the ViewPager2; page adapter and callbacks are set up elsewhere.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final AppCompatImageButton nextButton;

    @NonNull
    public final MaterialCardView secondCard;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param prevButton 上一页按钮
     * @param firstCard 首个卡片
     * @param pager 分页视图
     * @param nextButton 下一页按钮
     * @param secondCard 第二个卡片
     */
    public PagerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageButton prevButton,
            @NonNull MaterialCardView firstCard,
            @NonNull ViewPager2 pager,
            @NonNull AppCompatImageButton nextButton,
            @NonNull MaterialCardView secondCard
    ) {
        // The six references are stored as passed, without checks. firstCard and secondCard share
        // a type, so the order of arguments matters.
        this.rootLayout = rootLayout;
        this.prevButton = prevButton;
        this.firstCard = firstCard;
        this.pager = pager;
        this.nextButton = nextButton;
        this.secondCard = secondCard;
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
