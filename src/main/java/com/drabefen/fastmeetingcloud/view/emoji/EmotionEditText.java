/*
 * Edit text that first runs the normal context menu action and then, for paste only, calls an
 * optional paste listener. Because super runs first, the listener sees the pasted text already in
 * the field. Other menu items pass through unchanged, and the super call's result is returned.
 */
package com.drabefen.fastmeetingcloud.view.emoji;

import android.content.Context;
import android.util.AttributeSet;

/** Chat input that tells a listener when text was pasted, so emotion codes can be drawn. */
public class EmotionEditText extends androidx.appcompat.widget.AppCompatEditText {
    private EditablePasteListener onPasteListener;

    public EmotionEditText(Context context) {
        super(context);
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasteListener(EditablePasteListener onPasteListener) {
        this.onPasteListener = onPasteListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste && onPasteListener != null) {
            onPasteListener.onEditStringPaste();
        }
        return consumed;
    }

    public interface EditablePasteListener {
        void onEditStringPaste();
    }
}
