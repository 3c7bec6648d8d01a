/*
 * Static checks and actions on views, dialogs, activities and threads, with no state of their own.
 * Each method that takes a view, dialog, activity or context returns quietly on null, except
 * getViewPosOnScreen.
 */
package com.drabefen.manager.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * View and activity helpers.
 */
public class UiHelper {

    /**
     * True only on the main thread. A worker thread without a Looper has a null myLooper(), which
     * also gives false.
     */
    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * isDestroyed is checked as well, because an activity torn down for a configuration change is
     * destroyed without isFinishing being true.
     */
    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void removeViewFromParent(View view) {
        // A view can have only one parent, so call this before adding the view to another
        // ViewGroup. A parent that is not a ViewGroup is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The activity a context belongs to, or null. */
    public static Activity scanForActivity(Context context) {
        // Walks down the wrapper chain. For example, a ContextThemeWrapper around an Activity
        // returns the Activity on the second pass. An application context reaches a base that is
        // not a ContextWrapper and ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void setEditTextSelectionToEnd(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            // Puts the cursor after the last character, so further typing appends.
            editText.setSelection(editText.getText().length());
        }
    }

    /** Position of the view on the screen: {x, y}. */
    public static int[] getViewPosOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    public static boolean viewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
