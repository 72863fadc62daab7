/*
 * Holds final references to a ConstraintLayout root, two ToggleWithDescription views, a title
 * text, a description text and a ConstraintLayout Group. The caller passes all of them to the
 * constructor, since no lookup code exists here. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrolio.view.customView.toggleWithDescription.ToggleWithDescription;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 切换组件布局绑定
 */
public final class ToggleGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * firstToggle and secondToggle share a custom type, so only argument order distinguishes them.
     */
    @NonNull
    public final ToggleWithDescription firstToggle;

    @NonNull
    public final ToggleWithDescription secondToggle;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView descriptionText;

    /**
     * A ConstraintLayout Group is a helper that applies visibility to the views it references
     * rather than a container that holds them. Views reached through this field are not its
     * children.
     */
    @NonNull
    public final Group toggleGroup;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param firstToggle 第一个切换项
     * @param secondToggle 第二个切换项
     * @param titleText 标题文本
     * @param descriptionText 说明文本
     * @param toggleGroup 控件分组
     */
    public ToggleGroupBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ToggleWithDescription firstToggle,
            @NonNull ToggleWithDescription secondToggle,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView descriptionText,
            @NonNull Group toggleGroup
    ) {
        // The six references are stored as passed without checks, so the constructor never fails.
        this.rootLayout = rootLayout;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.toggleGroup = toggleGroup;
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
