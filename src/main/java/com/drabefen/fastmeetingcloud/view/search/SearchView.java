/*
 * Inflates a search layout that holds an edit box and a clear icon, which starts invisible. Every
 * text change sends the trimmed text to the search callback. The clear icon empties the box
 * through clearInput and then calls the clear callback. clearInput keeps its own text change from
 * reaching the search callback. Nothing in this view shows the clear icon again; callers do that
 * through setIvClearVisiable.
 */
package com.drabefen.fastmeetingcloud.view.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.ClearCallBack;
import com.drabefen.fastmeetingcloud.callback.SearchCallBack;

/**
 * Search box: typing searches (SearchCallBack), the clear icon empties it (ClearCallBack).
 */
public class SearchView extends LinearLayout {
    public EditText etSearch;
    private final ImageView ivClear;
    private SearchCallBack searchCallBack;
    private ClearCallBack clearCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hst_view_search, this, true);
        etSearch = findViewById(R.id.search_view_edit);
        ivClear = findViewById(R.id.search_view_clear);
        ivClear.setVisibility(INVISIBLE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchCallBack != null) {
                    // Trimmed, so input of only whitespace searches with an empty string.
                    searchCallBack.searchAciton(s.toString().trim());
                }
            }
        });
        ivClear.setOnClickListener(v -> {
            clearInput();
            if (clearCallBack != null) {
                clearCallBack.clearAciton();
            }
        });
    }

    public void setOnClickSearch(SearchCallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }

    public void setOnClearSearch(ClearCallBack clearCallBack) {
        this.clearCallBack = clearCallBack;
    }

    public void setIvClearVisiable(int visibility) {
        ivClear.setVisibility(visibility);
    }

    /** Empties the box without searching. */
    public void clearInput() {
        // Detaching the callback around setText keeps afterTextChanged from firing a search for
        // the empty text; the callback is restored right after, so later typing searches again.
        SearchCallBack callBack = searchCallBack;
        searchCallBack = null;
        etSearch.setText("");
        searchCallBack = callBack;
        ivClear.setVisibility(INVISIBLE);
    }

    @Override
    public void clearFocus() {
        // Focus is cleared from the edit box first, since that child is the one actually holding
        // focus.
        etSearch.clearFocus();
        super.clearFocus();
    }

    /** The box only reacts to clicks (which the view's own OnClickListener handles). */
    public void setSearchEditClickAble() {
        // Without focus the edit box opens no keyboard; its clicks are forwarded to this view's
        // click listener through performClick.
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        etSearch.setOnClickListener(v -> performClick());
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }
}
