/*
 * Holds final references to a LinearLayout root, a divider, a RecyclerView, and a
 * TextInputEditText with its TextInputLayout. The caller passes every view to the constructor,
 * because there is no inflate or bind here. getRoot returns rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 输入与列表布局绑定
 */
public final class InputListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView itemList;

    /**
     * inputField and inputLayout are kept separately, so the edit text's content and the
     * surrounding layout's state can be handled independently.
     */
    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * 构造函数
     *
     * @param rootLayout 根布局
     * @param divider 分隔线
     * @param itemList 列表
     * @param inputField 输入框
     * @param inputLayout 输入框容器
     */
    public InputListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull View divider,
            @NonNull RecyclerView itemList,
            @NonNull TextInputEditText inputField,
            @NonNull TextInputLayout inputLayout
    ) {
        // The references are stored in parameter order, with no check that they come from the same
        // tree.
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.itemList = itemList;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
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
