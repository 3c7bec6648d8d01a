/*
 * Text watcher that undoes an edit when a TextDropCallback rejects the new text. beforeTextChanged
 * saves the old text, and onTextChanged asks the callback; on rejection it writes the saved text
 * back into the EditText. The one-argument constructor uses DropEmoji, which rejects text that
 * StringUtils.containsEmoji flags.
 */
package com.drabefen.fastmeetingcloud.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.drabefen.manager.util.StringUtils;

/**
 * 封装过滤文本
 */
public class DropTextWatcher implements TextWatcher {

    private EditText ownEditText;
    private String strBefore;
    private TextDropCallback textDropCallback;

    public DropTextWatcher(EditText editText) {

        setEditTextAndDropCallback(editText, new DropEmoji());
    }

    public DropTextWatcher(EditText editText, TextDropCallback textDropCallback) {

        setEditTextAndDropCallback(editText, textDropCallback);
    }

    private void setEditTextAndDropCallback(EditText editText, TextDropCallback textDropCallback) {
        this.ownEditText = editText;
        this.textDropCallback = textDropCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        // Snapshot taken before every change and used as the rollback value.
        strBefore = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // A null EditText or callback disables filtering. setText fires this watcher again with
        // the restored text.
        if (ownEditText != null && textDropCallback != null && textDropCallback.isTextDrop(charSequence)) {
            ownEditText.setText(strBefore);
            // Puts the cursor where the rejected change began, which lies within the restored
            // text.
            ownEditText.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Returning true rejects the whole edit, not just the offending characters.
     */
    public interface TextDropCallback {

        /**
         * @param charSequence 即将编辑的文本
         * @return 是否停止编辑，且撤销编辑内容
         */
        boolean isTextDrop(CharSequence charSequence);
    }

    /**
     * 过滤表情
     */
    public static final class DropEmoji implements TextDropCallback {

        @Override
        public boolean isTextDrop(CharSequence charSequence) {
            return StringUtils.containsEmoji(charSequence.toString());
        }
    }
}
