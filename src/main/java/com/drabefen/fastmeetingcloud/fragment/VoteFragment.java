/*
 * Shows a meeting vote and collects the user's answers, acting as the view side of a vote
 * contract. Its presenter is injected through setPresenter and drives it through refreshVoteData,
 * refreshTime, setVoteEnable and the show and hide methods. Each question in a VoteInfo becomes a
 * numbered title, then either a RadioGroup of radio buttons (type 1) or a run of check boxes, then
 * a divider; the widgets are gathered in lists and attached to the container in one posted batch.
 * Selection changes are written straight back into the VoteOption objects, so the same VoteInfo
 * carries the answers when it is sent for checking or handed back while hidden. Touches on the
 * background or scroll area that move less than 5 pixels are reported to the presenter as a click,
 * and an obstacle image for the current orientation is shown when allowed.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IVoteContract;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.nativeapi.adaptor.VoteInfo;
import com.drabefen.nativeapi.adaptor.VoteItem;
import com.drabefen.nativeapi.adaptor.VoteOption;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoteFragment extends BaseFragment implements IVoteContract.IVoteView,
        View.OnClickListener, View.OnTouchListener {

    private final static String TAG = "VoteFragment";

    Button sendResultButton;
    ImageView obstacleLandscapeImageView;
    ImageView obstaclePortraitImageView;
    /**
     * Read by initViews and onConfigurationChanged; setObstacleNeedShow may change it before the
     * views exist, and the stored value is applied once they are built.
     */
    boolean obstacleNeedShow = true;
    TextView titleTextView;
    ScrollView voteScrollView;
    Button giveUpButton, overButton;
    /**
     * Set through setPresenter; onHiddenChanged, the button listeners and onTouch call it without
     * a null check, while onDestroyView checks it.
     */
    private IVoteContract.IVotePresent votePresent;

    LinearLayout voteInfoView;
    RelativeLayout backgroundLayout;

    /**
     * One shared params object handed to every question title, radio group and option; each
     * setMargins call changes that same object, so views that already hold it see the new margins
     * too.
     */
    private LinearLayout.LayoutParams wrapParams;
    /**
     * The vote being shown; the option listeners change its selections in place, and it is the
     * object passed to checkVote and updateVoteInfo.
     */
    private VoteInfo voteInfo;

    /**
     * Top-level widgets in display order: for each question a title, then a RadioGroup or its
     * check boxes, then a divider. Copy-on-write, so postToMain and showOverButtonView iterate a
     * snapshot while a rebuild clears and refills the list.
     */
    private CopyOnWriteArrayList<View> views;
    /**
     * Radio buttons only; they sit inside RadioGroups rather than in views, so they are kept here
     * to be disabled when the vote ends.
     */
    private List<View> radioViews;
    private Resources resources;
    /**
     * Last known orientation, used by setObstacleNeedShow to choose which obstacle image to show.
     */
    int orientation;
    int margin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "chatFragment onCreateView called");
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound first so initViews can hide them, and the lists and params from
        // initValues exist before any listener registered next can fire.
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_vote, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter learns of every visibility change before the current answers are handed
        // back.
        votePresent.onViewHidden(hidden);
        // 当界面隐藏时，若题目信息不为空，则交给presenter更新题目信息
        if (hidden && voteInfo != null) {
            votePresent.updateVoteInfo(voteInfo);
        }
    }

    @Override
    protected void initViews(View view) {
        titleTextView = view.findViewById(R.id.tv_title);
        voteScrollView = view.findViewById(R.id.sv_vote);
        obstacleLandscapeImageView = view.findViewById(R.id.obstacle_landscape_image_view);
        obstaclePortraitImageView = view.findViewById(R.id.obstacle_portrait_image_view);
        sendResultButton = view.findViewById(R.id.btn_sent_result);
        giveUpButton = view.findViewById(R.id.btn_give_up);
        overButton = view.findViewById(R.id.btn_over);
        voteInfoView = view.findViewById(R.id.ll_vote_info);
        backgroundLayout = view.findViewById(R.id.rl_vote);

        // 横竖屏显示障碍物
        boolean isPortrait = ScreenUtils.isPortrait(getContext());
        if (isPortrait) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }
        }

        //适配障碍物宽高
        ViewGroup.LayoutParams landscapeParams = obstacleLandscapeImageView.getLayoutParams();
        // Index 0 of the landscape small-video block sets the landscape obstacle's width, and
        // index 1 of the portrait block sets the portrait obstacle's height.
        landscapeParams.width = VideoHelper.getSmallVideoBlockByOrientation(getContext(), false)[0];
        obstacleLandscapeImageView.setLayoutParams(landscapeParams);

        ViewGroup.LayoutParams portraitParams = obstaclePortraitImageView.getLayoutParams();
        portraitParams.height = VideoHelper.getSmallVideoBlockByOrientation(getContext(), true)[1];
        obstaclePortraitImageView.setLayoutParams(portraitParams);
        // Everything starts hidden until the presenter calls showAllView or refreshVoteData.
        hideAllView();
    }

    @Override
    protected void initValues() {
        resources = getResources();

        wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        views = new CopyOnWriteArrayList<>();
        radioViews = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        // Both the background and the scroll view report touches to onTouch, which turns short
        // taps into votePresent.onClick.
        backgroundLayout.setOnTouchListener(this);
        voteScrollView.setOnTouchListener(this);

        // Giving up tells the presenter, then switches straight to the ended state, which disables
        // every option.
        giveUpButton.setOnClickListener(v -> {
            votePresent.giveUpVote();
            showOverButtonView();
        });

        sendResultButton.setOnClickListener(v -> {
            // Sends the same VoteInfo whose options the listeners have been updating, so the
            // presenter sees the current choices.
            votePresent.checkVote(voteInfo);
        });
    }

    @Override
    public synchronized void refreshVoteData(VoteInfo voteInfo) {
        if (voteScrollView != null) {
            voteScrollView.setVisibility(View.VISIBLE);
            if (voteInfo.isRememNameVote()) {
                titleTextView.setText(String.format(getString(R.string.hst_remem_name), voteInfo.getVoteName()));
            } else {
                titleTextView.setText(String.format(getString(R.string.hst_no_remem_name), voteInfo.getVoteName()));
            }
            createVote(voteInfo);
        }
    }

    @Override
    public void refreshTime(String time) {
        if (sendResultButton != null) {
            // The time string is inserted as-is into the send button's label, so the presenter
            // controls its format.
            sendResultButton.setText(String.format(getString(R.string.hst_join_vote), time));
        }
    }

    public void createVote(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
        backgroundLayout.setVisibility(View.INVISIBLE);
        // Question views are built here on the main thread, so a vote end that follows finds and
        // disables them. The background stays INVISIBLE until postToMain has attached them.
        createVoteQuestionView();
    }

    private void createVoteQuestionView() {
        // Both lists are emptied first, so a refresh replaces the previous vote's widgets rather
        // than appending to them.
        radioViews.clear();
        views.clear();
        for (int i = 0; i < voteInfo.getVoteItems().size(); i++) {
            // 添加问题
            TextView tvQuestion = new TextView(getContext());
            tvQuestion.setPadding(0, margin, 0, 0);
            tvQuestion.setLayoutParams(wrapParams);
            tvQuestion.setTextSize(DensityUtil.sp2px(getContext(), 5.2f));
            tvQuestion.setTextColor(resources.getColor(R.color.textcolor_28282d));
            VoteItem voteItem = voteInfo.getVoteItems().get(i);

            // 类型1为单选题
            if (voteItem.getType() == 1) {
                // Questions are numbered from 1: for i = 0 the text gets "1" followed by the item
                // content.
                tvQuestion.setText(String.format(getString(R.string.hst_vote_content_one), ((i + 1) + ""), voteItem.getContent()));
                views.add(tvQuestion);

                RadioGroup radioGroup = new RadioGroup(getContext());
                wrapParams.setMargins(margin, 0, 0, 0);
                radioGroup.setLayoutParams(wrapParams);
                // The group's id is the question index, so the ids run 0, 1, 2 across
                // single-choice questions.
                radioGroup.setId(i);
                radioGroup.setOrientation(LinearLayout.VERTICAL);

                for (int j = 0; j < voteInfo.getVoteItems().get(i).getOptions().size(); j++) {
                    // Radio buttons go inside the group so that only one option per question can
                    // be checked; the group, not its buttons, goes into views.
                    radioGroup.addView(setRadioButtonParams(i, j));
                }

                views.add(radioGroup);
            } else {
                tvQuestion.setText(String.format(getString(R.string.hst_vote_content_many), ((i + 1) + ""), voteItem.getContent()));
                views.add(tvQuestion);
                for (int k = 0; k < voteInfo.getVoteItems().get(i).getOptions().size(); k++) {
                    // Check boxes are added to views one by one, so each becomes a direct child of
                    // the container.
                    views.add(setCheckBoxParams(i, k));
                }
            }
            TextView tvLine = new TextView(getContext());
            // A 1 dp line with a 20 dp top margin separates each question from the next.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 1));
            lineParams.setMargins(0, DensityUtil.dp2px(getContext(), 20), 0, 0);
            tvLine.setLayoutParams(lineParams);
            tvLine.setBackgroundColor(resources.getColor(R.color.textcolor_ecedee));
            views.add(tvLine);
        }
        postToMain();
    }

    private void postToMain() {
        HandlerUtils.postToMain(() -> {
                    // Runs later through the main-thread handler; the for-each works on the
                    // snapshot of views taken when the loop starts, so the attached widgets are
                    // whatever the list held at that moment.
                    voteInfoView.removeAllViews();
                    for (View view : views) {
                        voteInfoView.addView(view);
                    }
                    backgroundLayout.setVisibility(View.VISIBLE);
                }
        );
    }

    private RadioButton setRadioButtonParams(int i, int j) {
        RadioButton radioButton = new RadioButton(getContext());
        //设置按钮文字大小

        radioButton.setTextSize(DensityUtil.dp2px(getContext(), 5));
        //设置按钮的样式
        radioButton.setButtonDrawable(R.drawable.online_checkbox);
        // Four leading spaces separate the label from the custom button drawable.
        radioButton.setText("    " + voteInfo.getVoteItems().get(i).getOptions().get(j).getStrText());

        radioButton.setTextColor(resources.getColor(R.color.textcolor_a1a3a8));
        wrapParams.setMargins(0, DensityUtil.dp2px(getContext(), 10), 0, 0);
        radioButton.setLayoutParams(wrapParams);
        radioButton.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 10));

        // The check state is restored from isLocalSel, so a rebuild after a refresh keeps earlier
        // answers.
        if (voteInfo.getVoteItems().get(i).getOptions().get(j).isLocalSel()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        // Attached after setChecked, so the initial state is not written back; later changes
        // mirror the checked state into the option. The captured i and j tie each listener to its
        // own option.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                voteInfo.getVoteItems().get(i).getOptions().get(j).setLocalSel(true);
            } else {
                voteInfo.getVoteItems().get(i).getOptions().get(j).setLocalSel(false);
            }
        });

        // Collected so showOverButtonView can disable it, since it does not appear in views.
        radioViews.add(radioButton);
        return radioButton;
    }

    private CheckBox setCheckBoxParams(int i, int j) {

        // The margin is set on the shared params object before the box is created and given those
        // params.
        wrapParams.setMargins(0, DensityUtil.dp2px(getContext(), 10), 0, 0);
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setPadding(margin, 0, 0, 0);

        //设置按钮文字大小
        checkBox.setTextSize(DensityUtil.dp2px(getContext(), 5));
        //设置按钮文字颜色
        checkBox.setTextColor(resources.getColor(R.color.textcolor_a1a3a8));
        checkBox.setText("    " + voteInfo.getVoteItems().get(i).getOptions().get(j).getStrText());
        //设置按钮的样式
        checkBox.setButtonDrawable(R.drawable.online_checkbox);
        checkBox.setLayoutParams(wrapParams);
        // As with radio buttons, the saved selection is restored before the listener is attached.
        if (voteInfo.getVoteItems().get(i).getOptions().get(j).isLocalSel()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Each box writes its checked state to its own option; several boxes in one question may
        // be selected at once.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                voteInfo.getVoteItems().get(i).getOptions().get(j).setLocalSel(true);
            } else {
                voteInfo.getVoteItems().get(i).getOptions().get(j).setLocalSel(false);
            }
        });
        return checkBox;
    }

    /**
     * Coordinates of the last single-finger press, or -1 when none is pending or more than one
     * pointer was down.
     */
    int downX = -1;
    int downY = -1;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() & event.getActionMasked();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                if (event.getPointerCount() > 1) {
                    downX = -1;
                    downY = -1;
                } else {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                }
                break;

            case MotionEvent.ACTION_UP:
                // A tap counts only when the press was recorded at positive coordinates and the
                // release lies within 5 pixels on each axis. For example, down at (100, 200) and
                // up at (103, 198) give differences of 3 and 2, so onClick fires; a press at x or
                // y 0 never counts.
                if ((downX > 0 && downY > 0 && (Math.abs(downX - event.getX()) < 5) && (Math.abs(downY - event.getY()) < 5))) {
                    votePresent.onClick();
                    downX = -1;
                    downY = -1;
                }
                break;

            default:
                break;
        }

        // Only the background consumes the event; returning false for the scroll view leaves it
        // free to scroll.
        return v.getId() == R.id.rl_vote;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the orientation choice made in initViews and still honours obstacleNeedShow; the
        // obstacle sizes are not recomputed here.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void setVoteEnable(boolean enable) {
        // Has no effect until initViews has bound the buttons.
        if (giveUpButton == null || sendResultButton == null) {
            return;
        }
        giveUpButton.setEnabled(enable);
        sendResultButton.setEnabled(enable);

        // The give-up label colour follows the enabled state, while the send button only changes
        // its enabled flag.
        if (enable) {
            giveUpButton.setTextColor(resources.getColor(R.color.textcolor_3290f6));
        } else {
            giveUpButton.setTextColor(resources.getColor(R.color.white));
        }
    }

    @Override
    public void showSelectTip() {
        // A one-button dialog: the left button is hidden and the right button only dismisses it.
        new DoubleButtonDialog(getContext())
                .hideLeftButton()
                .setTitle(getString(R.string.hst_login_tip))
                .setContentData(getString(R.string.hst_vote_no_select))
                .setRightButtonText(getString(R.string.hst_ok))
                .setRightButtonColor(resources.getColor(R.color.textcolor_f05b5b))
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void leftButtonClick(Dialog dialog) {

                    }
                }).initShow();
    }

    /**
     * 隐藏所有
     */
    @Override
    public void hideAllView() {
        // The end-of-vote button is removed from the layout, while the rest keep their space as
        // INVISIBLE.
        overButton.setVisibility(View.GONE);
        titleTextView.setVisibility(View.INVISIBLE);
        sendResultButton.setVisibility(View.INVISIBLE);
        giveUpButton.setVisibility(View.INVISIBLE);
        voteScrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示所有
     */
    @Override
    public void showAllView() {
        // The end-of-vote button stays gone here; only showOverButtonView reveals it.
        overButton.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);
        sendResultButton.setVisibility(View.VISIBLE);
        giveUpButton.setVisibility(View.VISIBLE);
        voteScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 投票结束
     */
    @Override
    public void showOverButtonView() {
        // Ignored while the fragment is hidden or before the buttons are bound.
        if (isHidden() || null == overButton || null == sendResultButton || null == giveUpButton) {
            return;
        }
        overButton.setVisibility(View.VISIBLE);
        sendResultButton.setVisibility(View.GONE);
        giveUpButton.setVisibility(View.GONE);

        // Disabling a RadioGroup does not disable its child buttons, so the buttons collected in
        // radioViews are disabled separately.
        for (View view : views) {
            view.setEnabled(false);
        }

        for (View view : radioViews) {
            view.setEnabled(false);
        }
    }

    @Override
    public void setPresenter(IVoteContract.IVotePresent presenter) {
        this.votePresent = presenter;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; any other click does nothing.
        if (v.getId() == R.id.back_imageview) {
            votePresent.onBack();
        }
    }

    @Override
    public void setObstacleNeedShow(boolean needShow) {
        // Stored before the null check, so a value set before the views exist is applied later by
        // initViews.
        this.obstacleNeedShow = needShow;
        if (obstacleLandscapeImageView == null || obstaclePortraitImageView == null) {
            return;
        }
        if (!needShow) {
            obstaclePortraitImageView.setVisibility(View.GONE);
            obstacleLandscapeImageView.setVisibility(View.GONE);
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
                obstaclePortraitImageView.setVisibility(View.GONE);
            } else {
                obstacleLandscapeImageView.setVisibility(View.GONE);
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view; the null check covers the case where
        // setPresenter was never called.
        if (votePresent != null) {
            votePresent.release();
        }
    }
}
