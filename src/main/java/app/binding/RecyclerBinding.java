/*
 * Holds final references to a ConstraintLayout root and the single RecyclerView inside it, both
 * passed in by the caller. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 仅包含 RecyclerView 的布局绑定
 */
public final class RecyclerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param recyclerView 列表
     */
    public RecyclerBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
        // Both references are stored as given, without a check that the list belongs to this root.
        this.rootLayout = rootLayout;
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
        return rootLayout;
    }
}
