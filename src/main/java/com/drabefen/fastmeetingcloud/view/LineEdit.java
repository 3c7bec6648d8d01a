/*
 * A compound input field that inflates edit_layout into itself, giving a title label, an EditText,
 * an underline view and an error label. Focus and text events drive both the underline style and
 * the validation callbacks. Gaining focus thickens the underline, hides the error and calls
 * IFouceCall. Losing focus, and every text change, call IEditCall with the current text. The
 * caller decides whether the text is valid and reports back through showErrMsg or setLegal, which
 * toggle the error label and the flag that isLegal() returns.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/**
 * 自定义带有下划线的EditText输入框
 * 下划线带有变化
 * 非聚焦，焦点
 * 输入校验接口
 */
public class LineEdit extends LinearLayout {

    private TextView textView;
    private EditText editText;
    private View lineView;
    private LinearLayout rootView;
    private TextView error;
    /**
     * These hold color resource ids, not color values; setLineBg resolves them through
     * getResources().getColor and setLineColorId replaces them.
     */
    private int normalColor = R.color.line_input_nomal;
    private int selectColor = R.color.line_input_select;

    private IEditCall iCall;
    private IFouceCall iFouceCall;

    /**
     * Starts false and changes only in showErrMsg and setLegal, so it reflects the last verdict
     * the caller reported, not the text now in the field.
     */
    private boolean isLegal = false;

    public LineEdit(Context context) {
        super(context);
        init(context,null);
    }

    public LineEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LineEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    public void init(Context context,AttributeSet attrs){

        // Passing this as the root attaches the inflated children to this layout; the lookups
        // below must run before initAttribute and setLister, which dereference them.
        View view = inflate(context, R.layout.edit_layout,this);

        rootView = view.findViewById(R.id.line_top);
        lineView = view.findViewById(R.id.line);
        editText = view.findViewById(R.id.edit);
        textView = view.findViewById(R.id.text);
        error = view.findViewById(R.id.error);

        initAttribute(attrs);

        setLister();
    }

    private void initAttribute(AttributeSet attrs) {

        // With no attributes, as from the one-argument constructor, the label keeps the text and
        // width set in the layout file.
        if(attrs!=null){
            TypedArray typedArray=getContext()
                    .obtainStyledAttributes(attrs,
                            R.styleable.LineEdit);

            String text = typedArray.getString(R.styleable.LineEdit_nameText);
            // The width defaults to 0 when nameSize is absent, and only a positive value overrides
            // the label width.
            int width = typedArray.getDimensionPixelSize(R.styleable.LineEdit_nameSize,0);

            if(width>0){
                ViewGroup.LayoutParams p = textView.getLayoutParams();

                p.width = width;
                textView.setLayoutParams(p);
            }
            if(!TextUtils.isEmpty(text)){
                textView.setText(text);
            }
        }

        // Sets the underline to match the starting focus state, so it is drawn correctly before
        // any focus event arrives.
        setLineBg(editText.isFocused());

    }

    public void setLister(){

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // On focus gain the error is hidden and the focus callback gets the current text;
                // on focus loss the check callback runs again even if the text did not change.
                setLineBg(hasFocus);
                if(hasFocus){
                    error.setVisibility(View.GONE);
                    if (iFouceCall != null)iFouceCall.fouce(getEditTextInfo());
                }else {
                    if (iCall != null)iCall.cheack(getEditTextInfo());
                }
            }
        });

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row makes the EditText focusable and moves focus to it, so
                // the focus listener above also fires when focus actually changes.
                setLineBg(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.findFocus();

                error.setVisibility(View.GONE);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change to the text, including each keystroke and any programmatic
                // setText.
                if(iCall!=null)iCall.cheack(s.toString());
            }
        });

    }

    /**
     * 设置输入框的背景颜色
     * @param fouce 获取焦点或者非焦点
     */
    public void setLineBg(boolean fouce){
        if(fouce){
            lineView.setBackgroundColor(getResources().getColor(selectColor));
        }else{
            lineView.setBackgroundColor(getResources().getColor(normalColor));
        }

        ViewGroup.LayoutParams p = lineView.getLayoutParams();

        // The heights are raw pixels, not dp: 3 px when focused and 1 px otherwise.
        p.height = fouce ? 3:1;
        lineView.setLayoutParams(p);
    }

    /**
     * 获取根布局
     * @return
     */
    @Override
    public View getRootView(){
        // Overrides View.getRootView to return the inner line_top layout rather than the topmost
        // view of the window.
        return rootView;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * 设置输入框标题控件
     * @param textView
     */
    public void setTextView(TextView textView) {
        // Only swaps the reference; the listeners set in setLister stay on the inflated view.
        this.textView = textView;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public IEditCall getiCall() {
        return iCall;
    }

    /**
     * 输入检测的回调接口
     * @param iCall
     */
    public void setiCall(IEditCall iCall) {
        this.iCall = iCall;
    }

    /**
     * 显示错误提示
     * @param msg
     */
    public void showErrMsg(String msg){
        isLegal = false;

        error.setVisibility(View.VISIBLE);
        error.setText(msg);
    }

    /**
     * 删除错误
     */
    public void setLegal(){
        error.setVisibility(View.GONE);
        isLegal = true;
    }

    public void limitInput(int length){

        // Replaces every existing input filter with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public boolean isLegal(){
        return isLegal;
    }

    /**
     * 是否获得焦点
     * @return
     */
    public boolean isFouce(){
        return editText.isFocused();
    }

    /**
     * 获取编辑框内的文字
     * @return
     */
    public String getEditTextInfo(){
        if(editText==null)return null;
        return editText.getEditableText().toString();
    }

    /**
     * 主分线现实颜色id
     * @param nomalId
     * @param selectId
     */
    public void setLineColorId(int nomalId,int selectId){

        // Ids of 0 or below are ignored, so setLineColorId(0, id) changes only the focused color;
        // the line is then repainted for the current focus.
        if(nomalId>0)normalColor = nomalId;
        if(selectId>0)selectColor = selectId;

        setLineBg(editText.isFocused());
    }


    /**
     * 获得焦点监听
     * @param iFouceCall
     */
    public void setIFouceCall(IFouceCall iFouceCall) {
        this.iFouceCall = iFouceCall;
    }

    /**
     * 检测回调
     */
    public interface IEditCall{
        /**
         * 检测
         *  @param info 输入框的内容
         */
        void cheack(String info);
    }

    /**
     * 获得焦点回调
     */
    public interface IFouceCall{
        /**
         * fouce
         *  @param info 输入框的内容
         */
        void fouce(String info);
    }

    /**
     * 错误
     * @return
     */
    public TextView getErrorText() {
        return error;
    }

    public void setErrorBgNormal(){
        // Uses the line_input_error_bg color resource; setErrorBg takes any color resource id
        // instead.
        this.getErrorText().setBackgroundColor(getResources().getColor(R.color.line_input_error_bg));
    }

    public void setErrorBg(int color){
        this.getErrorText().setBackgroundColor(getResources().getColor(color));
    }

}
