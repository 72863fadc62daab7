/*
 * Binds the punch time layout: a ConstraintLayout root with a title, a value text, two dividers
 * and a PunchInOutTimeView. inflate creates the tree and hands it to bind. bind finds the five
 * children by id and constructs the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first id it failed to find. The final fields then always refer
 * to that one inflated tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.view.customView.punch.PunchInOutTimeView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

/**
 * 打卡时间布局绑定
 */
public final class PunchTimeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * topDivider and bottomDivider are plain View, so any view type with those ids satisfies bind.
     */
    @NonNull
    public final View topDivider;

    /**
     * This is a custom view class, so the view with this id in the layout must be a
     * PunchInOutTimeView for the typed lookup to succeed.
     */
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
        // The fields are assigned in parameter order. bind passes its views in this order, not in
        // its lookup order.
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

    @NonNull
    public static PunchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false means parent only lends layout parameters, and the returned view is
        // the root bind expects.
        View root = inflater.inflate(R.layout.punch_time, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is used here without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PunchTimeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the failure path can name the missing view.
        int id;
        missingId: {
            // The five lookups run in alphabetical order of id name. For example, if punchTimeView
            // and valueText are both missing, the message names punchTimeView.
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.punchTimeView;
            PunchInOutTimeView punchTimeView = ViewBindings.findChildViewById(rootView, id);
            if (punchTimeView == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // titleText and valueText share a type, so their argument positions must match the
            // constructor or the two views would be swapped silently.
            return new PunchTimeBinding((ConstraintLayout) rootView, titleText, topDivider, punchTimeView, bottomDivider, valueText);
        }
        // Reached only by a break. getResourceName turns the failing id into the name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
