/*
 * Holds final references to a FrameLayout root, an action button, a divider and a RecyclerView.
 * The caller supplies every view through the constructor, since no lookup code exists here.
 * getRoot returns rootFrame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * 按钮与列表布局绑定
 */
public final class FrameListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Typed as plain View, so any view type can serve as the divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 构造函数
     *
     * @param rootFrame 根布局
     * @param actionButton 操作按钮
     * @param divider 分隔线
     * @param recyclerView 列表
     */
    public FrameListBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull MaterialButton actionButton,
            @NonNull View divider,
            @NonNull RecyclerView recyclerView
    ) {
        // The references are stored as given, with no check that they share one view tree.
        this.rootFrame = rootFrame;
        this.actionButton = actionButton;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    /**
     * 获取绑定的根布局
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
