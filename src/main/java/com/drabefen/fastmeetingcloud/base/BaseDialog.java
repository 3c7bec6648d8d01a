package com.drabefen.fastmeetingcloud.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base dialog of the meeting client: keeps its context and offers the initViews / initValues /
 * initListener hooks that the subclasses call after setting their layout.
 */
public class BaseDialog extends Dialog {
    /**
     * Kept as passed, because Dialog.getContext() can return a themed wrapper instead.
     */
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Empty hooks that nothing here calls. Subclasses call them themselves after setting their
     * layout.
     */
    protected void initViews() {
    }

    protected void initValues() {
    }

    protected void initListener() {
    }
}
