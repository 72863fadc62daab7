/*
 * Holds final references to a ConstraintLayout root, two MaterialSwitch toggles, three labels and
 * three divider views, all supplied by the caller through the constructor. There is no lookup code
 * here. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 开关与文本条目的布局绑定
 */
public final class SwitchRowsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * firstSwitch and secondSwitch share a type. secondSwitch comes last in the constructor while
     * firstSwitch comes second, so positions must be matched carefully.
     */
    @NonNull
    public final MaterialSwitch firstSwitch;

    /**
     * The three dividers are plain View, and each is identified only by its position in the
     * constructor call.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final MaterialTextView firstLabel;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final MaterialTextView secondLabel;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final MaterialTextView thirdLabel;

    @NonNull
    public final MaterialSwitch secondSwitch;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param firstSwitch 第一个开关
     * @param firstDivider 第一条分隔线
     * @param firstLabel 第一个标题
     * @param secondDivider 第二条分隔线
     * @param secondLabel 第二个标题
     * @param thirdDivider 第三条分隔线
     * @param thirdLabel 第三个标题
     * @param secondSwitch 第二个开关
     */
    public SwitchRowsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialSwitch firstSwitch,
            @NonNull View firstDivider,
            @NonNull MaterialTextView firstLabel,
            @NonNull View secondDivider,
            @NonNull MaterialTextView secondLabel,
            @NonNull View thirdDivider,
            @NonNull MaterialTextView thirdLabel,
            @NonNull MaterialSwitch secondSwitch
    ) {
        // All nine references are stored in parameter order, without checks. The three labels and
        // three dividers each share a type, so a swap would compile unnoticed.
        this.rootLayout = rootLayout;
        this.firstSwitch = firstSwitch;
        this.firstDivider = firstDivider;
        this.firstLabel = firstLabel;
        this.secondDivider = secondDivider;
        this.secondLabel = secondLabel;
        this.thirdDivider = thirdDivider;
        this.thirdLabel = thirdLabel;
        this.secondSwitch = secondSwitch;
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
