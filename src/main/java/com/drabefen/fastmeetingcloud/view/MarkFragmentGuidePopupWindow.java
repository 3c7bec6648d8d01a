/*
 * A full-screen guide overlay for the annotation page. The constructor inflates
 * guide_mark_fragment, finds its views, then runs the BasePopWindow hooks in the order initViews,
 * initValues, initListeners. These size the window, place the hand image according to screen
 * orientation, and make any finger lift dismiss the overlay.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BasePopWindow;
import com.drabefen.manager.util.ScreenUtils;

/**
 * Description：标注页提示窗口
 */
public class MarkFragmentGuidePopupWindow extends BasePopWindow implements View.OnTouchListener {
    private Context context;
    private View rootView;

    TextView guideTip;
    ImageView guideHand;
    RelativeLayout guideMarkLayout;

    /**
     * @param context 上下文
     */
    public MarkFragmentGuidePopupWindow(Context context) {
        // Stored before anything else, because changeGuideImage reads it through ScreenUtils and
        // the resource lookups.
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.guide_mark_fragment, null);
        setContentView(rootView);

        // Must precede initValues, since changeGuideImage dereferences guideMarkLayout and
        // guideHand.
        findView(rootView);
        initViews();
        initValues();
        initListeners();
    }

    private void findView(View popLayout) {
        guideTip = popLayout.findViewById(R.id.mark_guide_tip);
        guideHand = popLayout.findViewById(R.id.mark_guide_hand);
        guideMarkLayout = popLayout.findViewById(R.id.guide_mark_layout);
    }

    @Override
    protected void initViews(Object... objects) {
        // 初始化相关参数
        initWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
    }

    @Override
    protected void initValues(Object... objects) {
        changeGuideImage();
    }

    @Override
    protected void initListeners(Object... objects) {
        rootView.setOnTouchListener(this);
    }

    /**
     * 根据横竖屏来处理提示图片的大小
     */
    public void changeGuideImage() {
        // The cast requires guideMarkLayout to sit in a RelativeLayout parent.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guideMarkLayout.getLayoutParams();
        // Portrait and landscape each get their own margin dimensions and hand image; getDimension
        // returns pixels, which are truncated to int.
        if (ScreenUtils.isPortrait(context)) {
            params.leftMargin = (int) context.getResources().getDimension(R.dimen.mark_portrait_margin_left);
            params.bottomMargin = (int) context.getResources().getDimension(R.dimen.mark_portrait_margin_bottom);
            guideHand.setImageResource(R.drawable.hst_mark_guide_port);
        } else {
            params.leftMargin = (int) context.getResources().getDimension(R.dimen.mark_Landscape_margin_left);
            params.bottomMargin = (int) context.getResources().getDimension(R.dimen.mark_Landscape_margin_bottom);
            guideHand.setImageResource(R.drawable.hst_mark_guide_land);
        }
        // Setting the params again applies the new margins; the method is public, so it can be
        // called again to re-apply them.
        guideMarkLayout.setLayoutParams(params);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so views beneath the overlay never receive them;
        // the window closes only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }
}
