package com.garrenex.zhxl.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet of the route screen. Expanded, it stops below the toolbar (setTopOffset) instead of
 * covering it; its states are BottomSheetBehavior's (1 dragging, 3 expanded, 4 collapsed, 5 hidden).
 */
public class AnchorBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Layouts that name this class in app:layout_behavior need this (Context, AttributeSet)
     * constructor, because CoordinatorLayout creates the behavior from XML through it.
     */
    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of a view whose layout params name this class in app:layout_behavior.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        // Throws IllegalArgumentException when the view is not a CoordinatorLayout child or
        // carries a different behavior.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        // Unchecked: V is not verified at runtime.
        return (AnchorBottomSheetBehavior<V>) behavior;
    }

    /**
     * Distance in pixels from the top of the parent to the top of the expanded sheet.
     */
    public void setTopOffset(int topOffset) {
        // BottomSheetBehavior uses the expanded offset only while fitToContents is false. This
        // call must therefore come first, or the sheet would expand to its content height instead.
        setFitToContents(false);
        setExpandedOffset(topOffset);
    }

    /**
     * This lets callers write AnchorBottomSheetBehavior.BottomSheetCallback.
     */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }
}
