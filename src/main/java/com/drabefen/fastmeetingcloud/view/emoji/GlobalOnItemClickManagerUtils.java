/*
 * Keeps one process-wide instance that holds the edit field currently receiving emotion taps; each
 * getInstance call replaces the stored context, and attachToEditText and detachEditText set and
 * clear the target field. The listener it hands out treats the adapter's last cell as a delete key
 * and every other cell as an emotion name. An emotion name is inserted at the cursor, and the
 * whole text is then re-parsed into image spans.
 */
package com.drabefen.fastmeetingcloud.view.emoji;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * 管理表情GridView的item单击操作，设置emotionEditText，进行选择的表情显示
 */

public class GlobalOnItemClickManagerUtils {
    /**
     * This is the most recently attached field, or null after detachEditText.
     */
    private EditText emotionEditText;
    private static GlobalOnItemClickManagerUtils  instance;
    private static Context mContext;

    /**
     * 初始化本类并返回实例
     * @param context
     * @return
     */
    public static GlobalOnItemClickManagerUtils getInstance(Context context){
        // The context is overwritten on every call, so clicks parse with the most recent one;
        // EmotionKeyboard passes the application context.
        mContext = context;

        if(instance == null){

            instance = new GlobalOnItemClickManagerUtils();

        }
        return instance;

    }


    /**
     * 绑定编辑框
     * @param emotionEditText
     */

    public void attachToEditText(EditText emotionEditText){
        this.emotionEditText = emotionEditText;
    }


    /**
     * 获得表情的item的单击事件
     * return
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(){
        // Each call returns a new listener, but all of them write into this instance's single
        // target field.
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionGridViewAdapter) {
                    EmotionGridViewAdapter emotionAdapter = (EmotionGridViewAdapter) adapter;
                    // The last position is reserved for the delete cell; only a key-down delete
                    // event is dispatched to the field.
                    if (position == emotionAdapter.getCount() - 1) {
                        // 如果点击了最后一个回退按钮,则调用删除键事件
                        emotionEditText.dispatchKeyEvent(new KeyEvent(
                                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        // 如果点击了表情,则添加到输入框中
                        String emotionName = emotionAdapter.getItem(position);

                        // 获取当前光标位置,在指定位置上添加表情图片文本
                        int curPosition = emotionEditText.getSelectionStart();
                        // Example: with text "hi", the cursor at 2 and a 9-character name, the
                        // name goes in at index 2 and the cursor is set to 11. setText replaces
                        // the whole text, so the cursor must be placed explicitly.
                        StringBuilder sb = new StringBuilder(emotionEditText.getText().toString());
                        sb.insert(curPosition, emotionName);

                        // 特殊文字处理,将表情等转换一下
                        emotionEditText.setText(SpanStringUtils.parseEmotionString(
                                mContext, sb.toString()));

                        // 将光标设置到新增完表情的右侧
                        emotionEditText.setSelection(curPosition + emotionName.length());

                    }
                }
            }
        };
    }


    /**
     * 释放EditText
     */

    public void detachEditText(){
        emotionEditText = null;

    }






}
