package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.punch.PunchInOutTimeView;
import androidx.viewbinding.ViewBinding;

/**
 * 打卡时间布局绑定
 */
public final class PunchTimeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * titleText and valueText are both AppCompatTextView, at the two ends of the child parameters.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * topDivider and bottomDivider are plain Views separated by punchTimeView in the constructor.
     * Passing them reversed still compiles.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final PunchInOutTimeView punchTimeView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param titleText 标题文本
     * @param topDivider 顶部分隔线
     * @param punchTimeView 打卡时间组件
     * @param bottomDivider 底部分隔线
     * @param valueText 数值文本
     */
    public PunchTimeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull View topDivider,
            @NonNull PunchInOutTimeView punchTimeView,
            @NonNull View bottomDivider,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.punchTimeView = punchTimeView;
        this.bottomDivider = bottomDivider;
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
