/*
 * Shows a full-screen annotation board: a MarkZoomWbView created in code, plus a palette of eight
 * color radio buttons, pencil and eraser check boxes and a complete button. The two check-change
 * listeners update the shared fields colorId and tool, push the color to the board and to the
 * RenraDorWbPointConverter singleton, then call setPaletteForState, which re-lays and re-skins the
 * palette for the current orientation. onCreateView must look up views, then set values, then
 * attach listeners, because each step uses what the one before it set. Each time the fragment is
 * shown, onHiddenChanged loads the presenter's whiteboard into the view, may show a guide popup,
 * and resets the tool to pencil with the current color.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMarkWhiteBoardContract;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.view.MarkFragmentGuidePopupWindow;
import com.drabefen.manager.renraDor.RenraDorWbPointConverter;
import com.drabefen.manager.share.MarkZoomWbView;
import com.drabefen.manager.util.ScreenUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *  全屏批注页面
 *
 */
public class MarkWhiteBoardFragment extends BaseFragment implements IMarkWhiteBoardContract.IMarkWhiteBoardView, View.OnClickListener {

    /**
     * Built in initValues rather than found in the layout, so it is null until onCreateView has
     * run, which is why refreshWhiteBoardView and onHiddenChanged check it.
     */
    private MarkZoomWbView whiteBoardView;

    RadioButton blackRadioButton;// 黑色
    RadioButton grayRadioButton;// 灰色
    RadioButton blueRadioButton;// 蓝色
    RadioButton blue2RadioButton;// 蓝色2
    RadioButton greenRadioButton;// 绿色
    RadioButton yellowRadioButton;// 黄色
    RadioButton orangeRadioButton;// 橙色
    RadioButton redRadioButton;// 红色

    CheckBox pencilCheckBox;//绘图
    CheckBox eraserCheckBox;//擦除
    TextView completeButton;//完成按钮
    LinearLayout colorLinearLayout;//颜色布局
    LinearLayout operationLinearLayout;//操作布局，包括颜色和工具
    LinearLayout firstColorRowLinearLayout;//颜色第一行
    LinearLayout secondColorRowLinearLayout;//颜色第二行
    LinearLayout whiteBoardLinearLayout;//白板布局

    /**
     * Holds the eight color buttons in a fixed order (black, gray, blue, blue2, green, yellow,
     * orange, red); the portrait layout splits the rows by this order.
     */
    private ArrayList<RadioButton> rbColors;
    /**
     * Only 0, 7 or 4 are assigned here; setPaletteForState switches on it to pick the pencil
     * drawable.
     */
    int tool;//选择工具 如 画笔，橡皮擦等
    /**
     * Holds an R.color resource id, not an ARGB value; each use turns it into a color through
     * getResources().getColor.
     */
    int colorId;//选择颜色

    IMarkWhiteBoardContract.IMarkWhiteBoardPresenter markWhiteBoardPresenter;
    /**
     * Created only when the guide is shown, so it stays null otherwise and onConfigurationChanged
     * checks it before use.
     */
    MarkFragmentGuidePopupWindow markFragmentGuidPopupWindow;

    public MarkWhiteBoardFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // initValues uses the buttons and whiteBoardLinearLayout found here, so this call must
        // come first.
        initViews(view);

        initValues();

        // Runs after initValues, so the setChecked(true) on the black button there does not fire
        // colorCheckListener; initValues therefore sets colorId itself.
        initListeners();

        return view;
    }

    @Override
    protected void initViews(View view) {
        blackRadioButton = view.findViewById(R.id.rb_black);
        grayRadioButton = view.findViewById(R.id.rb_gray);
        blueRadioButton = view.findViewById(R.id.rb_blue);
        blue2RadioButton = view.findViewById(R.id.rb_blue2);
        greenRadioButton = view.findViewById(R.id.rb_green);
        yellowRadioButton = view.findViewById(R.id.rb_yellow);
        orangeRadioButton = view.findViewById(R.id.rb_orange);
        redRadioButton = view.findViewById(R.id.rb_red);
        pencilCheckBox = view.findViewById(R.id.cb_pencil);
        eraserCheckBox = view.findViewById(R.id.cb_eraser);
        completeButton = view.findViewById(R.id.btn_complete);
        whiteBoardLinearLayout = view.findViewById(R.id.ll_white_board);
        colorLinearLayout = view.findViewById(R.id.color_linear_layout);
        operationLinearLayout = view.findViewById(R.id.operation_linear_layout);
        firstColorRowLinearLayout = view.findViewById(R.id.color_row_first_linear_layout);
        secondColorRowLinearLayout = view.findViewById(R.id.color_row_second_linear_layout);
    }

    @Override
    protected void initValues() {
        // 创建白板
        whiteBoardView = new MarkZoomWbView(getActivity(), 3);
        // The view is added before its layout params are read below, so the params exist and are
        // LinearLayout's type, which the cast relies on.
        whiteBoardLinearLayout.addView(whiteBoardView);

        // 白板填满父布局
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) whiteBoardView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        whiteBoardView.setLayoutParams(layoutParams);

        // Marks black as the starting color; colorId is set on the next line to match because no
        // listener is attached yet.
        blackRadioButton.setChecked(true);
        colorId = R.color.whiteBoardBlack;
    }

    @Override
    protected void initListeners() {
        blackRadioButton.setOnCheckedChangeListener(colorCheckListener);
        grayRadioButton.setOnCheckedChangeListener(colorCheckListener);
        blueRadioButton.setOnCheckedChangeListener(colorCheckListener);
        blue2RadioButton.setOnCheckedChangeListener(colorCheckListener);
        greenRadioButton.setOnCheckedChangeListener(colorCheckListener);
        yellowRadioButton.setOnCheckedChangeListener(colorCheckListener);
        orangeRadioButton.setOnCheckedChangeListener(colorCheckListener);
        redRadioButton.setOnCheckedChangeListener(colorCheckListener);
        completeButton.setOnClickListener(this);
        pencilCheckBox.setOnCheckedChangeListener(toolsCheckedListener);
        eraserCheckBox.setOnCheckedChangeListener(toolsCheckedListener);
        // The list is built after the listeners are attached but before any palette layout runs;
        // setPaletteForState and the layout methods iterate it and would fail if it were null.
        rbColors = new ArrayList<>();
        rbColors.add(blackRadioButton);
        rbColors.add(grayRadioButton);
        rbColors.add(blueRadioButton);
        rbColors.add(blue2RadioButton);
        rbColors.add(greenRadioButton);
        rbColors.add(yellowRadioButton);
        rbColors.add(orangeRadioButton);
        rbColors.add(redRadioButton);
        // The board handles its own touch events by acting as its own touch listener.
        whiteBoardView.setOnTouchListener(whiteBoardView);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with a null root, so the container's layout params are not applied and the view
        // is not attached here.
        return inflater.inflate(R.layout.activity_mark, null);
    }

    @Override
    public void setPresenter(IMarkWhiteBoardContract.IMarkWhiteBoardPresenter markWhiteBoardPresenter) {
        this.markWhiteBoardPresenter = markWhiteBoardPresenter;
    }

    /**
     *  颜色单选组监听
     */
    private CompoundButton.OnCheckedChangeListener colorCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking a button also lands here, for example when resetUnCheckedRadioButton
            // clears the other colors; returning early keeps those calls from changing colorId or
            // re-running the palette update.
            if (!isChecked) {
                return;
            }

            // An id that matches none of the branches leaves colorId at its previous value, so the
            // color already in use is re-applied.
            int id = buttonView.getId();

            if (id == R.id.rb_black) {
                colorId = R.color.whiteBoardBlack;
            } else if (id == R.id.rb_gray) {
                colorId = R.color.whiteBoardGray;
            } else if (id == R.id.rb_blue) {
                colorId = R.color.whiteBoardBlue;
            } else if (id == R.id.rb_blue2) {
                colorId = R.color.whiteBoardBlue2;
            } else if (id == R.id.rb_green) {
                colorId = R.color.whiteBoardGreen;
            } else if (id == R.id.rb_yellow) {
                colorId = R.color.whiteBoardYellow;
            } else if (id == R.id.rb_orange) {
                colorId = R.color.whiteBoardOrange;
            } else if (id == R.id.rb_red) {
                colorId = R.color.whiteBoardRed;
            }

            int rgbColor = getResources().getColor(colorId);
            // The same ARGB value goes to both the board view and the converter singleton, so the
            // two stay on one color.
            whiteBoardView.setColor(rgbColor);
            RenraDorWbPointConverter.getInstance().setColor(rgbColor);

            // Besides redrawing the pencil in the new color, this unchecks the other color
            // buttons, since the code keeps only one checked by hand.
            setPaletteForState();
        }
    };

    /**
     * 绘图和擦除
     */
    private CompoundButton.OnCheckedChangeListener toolsCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.cb_pencil) {
                if (isChecked) {
                    // Checking the pencil while the eraser is checked unchecks the eraser, which
                    // re-enters this listener with the eraser id and false. Because the pencil is
                    // already checked, that nested call leaves tool alone, runs setPaletteForState
                    // with the old tool value and switches the board to draw model 7, and then
                    // this call continues.
                    if (eraserCheckBox.isChecked()) {
                        // 取消擦除编辑
                        eraserCheckBox.setChecked(false);
                    }

                    tool = 7;
                    // Colors can be picked only while the pencil is on; unchecking the pencil
                    // below disables them.
                    setColorRadioButtonStatus(true);
                } else {
                    setColorRadioButtonStatus(false);
                }
            } else if (id == R.id.cb_eraser) {
                if (isChecked) {
                    // Unchecking the pencil here re-enters the listener with the pencil id and
                    // false, and that nested call is what disables the color buttons in eraser
                    // mode.
                    if (pencilCheckBox.isChecked()) {
                        // 取消图形编辑
                        pencilCheckBox.setChecked(false);
                    }

                    // Unchecking the eraser while the pencil is off sets no tool here; the check
                    // below then drops tool to 0.
                    tool = 4;
                }
            }

            // Neither box checked means no tool, for example after the user unchecks the only
            // active one.
            if (!pencilCheckBox.isChecked() && !eraserCheckBox.isChecked()) {
                tool = 0;
            }

            setPaletteForState();
            // changeDrawMode reads the check boxes, not tool, so it has to run after both boxes
            // have settled.
            changeDrawMode();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The palette is laid out for the new orientation, because portrait and landscape use
        // different rows, sizes and drawables.
        setPaletteForState();

        // Passes false, which the stopDraw Javadoc describes as continuing to draw after the
        // configuration change.
        stopDraw(false);

        if (markFragmentGuidPopupWindow != null) {
            markFragmentGuidPopupWindow.changeGuideImage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The converter gets the hidden flag unchanged, so it is told it can draw exactly when
        // this fragment is hidden. This runs before the null check, so it also runs before the
        // view exists.
        RenraDorWbPointConverter.getInstance().setCanDraw(hidden);

        if (whiteBoardView == null) {
            return;
        }

        // 设置批注数据模型
        if (markWhiteBoardPresenter.getWhiteBoard() != null) {
            // Reloaded on every show or hide so the view draws the presenter's current whiteboard
            // model.
            whiteBoardView.setWhiteBoard(markWhiteBoardPresenter.getWhiteBoard());
        }

        // 初始化数据
        if (!hidden) {
            // The guide is marked as shown before the popup opens, so the next show will not open
            // it again if MeetingUtils reads that mark.
            if (MeetingUtils.shouldShowMarkGuide()) {
                MeetingUtils.setMarkGuideHaveShow();
                markFragmentGuidPopupWindow = new MarkFragmentGuidePopupWindow(getContext());
                // Anchored at the top-left of this fragment's root view with no gravity.
                markFragmentGuidPopupWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
            }

            // 重置默认工具为绘图，并应用当前颜色
            eraserCheckBox.setChecked(false);
            // Checking the pencil fires toolsCheckedListener, which enables the colors and sets
            // the draw mode. The lines below then set the tool, mark flag, draw model and color
            // directly, so they hold even if the box was already checked and no callback fired.
            pencilCheckBox.setChecked(true);
            tool = 7;

            whiteBoardView.isMark = true;
            whiteBoardView.setDrawModel(7);
            // Re-applies the remembered colorId, since the board may have been given another color
            // while this fragment was hidden.
            whiteBoardView.setColor(getResources().getColor(colorId));
            whiteBoardView.invalidate();

            // Refreshes the palette for the reset tool, for example showing the pencil in the
            // color of colorId.
            setPaletteForState();
        }
    }

    /**
     * 取消除指定按钮外所有颜色RadioButton的选中状态
     *
     * @param unCheckedRadioButton 保持不变的RadioButton，为null时不做处理
     */
    private void resetUnCheckedRadioButton(CompoundButton unCheckedRadioButton) {
        // A null argument leaves every button unchanged, not all unchecked.
        if (unCheckedRadioButton == null) {
            return;
        }

        for (int i = 0; i < rbColors.size(); i++) {
            RadioButton rbTemp = rbColors.get(i);

            // Each button that is unchecked here fires colorCheckListener with false, which
            // returns at once, so no loop of updates follows.
            if (!rbTemp.equals(unCheckedRadioButton)) {
                rbTemp.setChecked(false);
            }
        }
    }

    /**
     * 设置标注工具颜色状态（当为绘图工具时可颜色，当为擦除工具时不可选颜色）
     *
     * @param isEnable 状态，true:可选颜色，false:不可选颜色
     */
    private void setColorRadioButtonStatus(boolean isEnable) {
        for (int i = 0; i < rbColors.size(); i++) {
            RadioButton radioButton = rbColors.get(i);
            // Disabled buttons cannot be picked, but the button that was checked stays checked and
            // colorId keeps its value.
            radioButton.setEnabled(isEnable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complete) {
            // Posts an event with code 216 on the default EventBus; this fragment does nothing
            // else when the complete button is pressed.
            EventBus.getDefault().post(new BaseDto(216));
        }
    }

    /**
     * 根据绘图、橡皮擦按钮修改白板编辑模式
     */
    private void changeDrawMode() {
        // The first two branches set the mode when exactly one box is checked: eraser gives draw
        // model 2, pencil gives 7.
        if (eraserCheckBox.isChecked() && !pencilCheckBox.isChecked()) {
            // 擦除
            whiteBoardView.isMark = true;
            whiteBoardView.setDrawModel(2);
        } else if (!eraserCheckBox.isChecked() && pencilCheckBox.isChecked()) {
            // 绘图
            whiteBoardView.isMark = true;
            whiteBoardView.setDrawModel(7);
        } else if (!eraserCheckBox.isChecked() && !pencilCheckBox.isChecked()) {
            // 都不是
            whiteBoardView.isMark = false;
        }
    }

    @Override
    public void refreshWhiteBoardView() {
        // Can be called before onCreateView has created the board, so it does nothing when the
        // view is still null.
        if (whiteBoardView != null) {
            whiteBoardView.invalidate();
        }
    }

    /**
     * 停止白板绘图，恢复数据绘图
     *
     * @param isStop 停止绘图，true:停止绘图，false:继续绘图
     */
    @Override
    public void stopDraw(boolean isStop) {
        // Delegates straight to the board; unlike refreshWhiteBoardView it has no null check, so
        // it needs the view to exist.
        whiteBoardView.stopDraw(isStop);
    }

    /**
     * 根据当前手机设备和颜色以及工具控制标注工具盘的布局样式
     */
    private void setPaletteForState() {
        // Both branches first apply the orientation's layout and the color-specific pencil
        // drawable, then the switch can replace that drawable based on tool.
        if (ScreenUtils.isPortrait(getContext())) {
            setPortraitLayoutParam();
            setPortraitPaletteDrawable();
            switch (tool) {
                // 无工具
                case 0:
                    // With no tool, the plain pencil replaces the colored one. For example,
                    // colorId red and tool 0 shows hst_mark_pencil instead of hst_mark_pencil_red.
                    pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil);
                    break;
                // 绘图
                case 7:
                    // While drawing, the colored pencil set by setPortraitPaletteDrawable is kept.
                    break;
                // 擦除
                case 4:
                    // In eraser mode the pencil also falls back to the plain drawable, so only the
                    // active pencil shows the color.
                    pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil);
                    break;
                default:
                    break;
            }

        } else {
            // 横屏
            setLandscapeLayoutParam();
            setLandscapePaletteDrawable();

            switch (tool) {
                // 无工具
                case 0:
                    // Same rule as portrait, using the landscape drawables: tools 0 and 4 show the
                    // plain pencil, tool 7 keeps the colored one.
                    pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil);
                    break;
                // 绘图
                case 7:
                    break;
                // 擦除
                case 4:
                    pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 手机竖屏时标注工具栏样式
     */
    private void setPortraitLayoutParam() {
        RelativeLayout.LayoutParams layoutParams;

        // 绘图设置margin样式
        LinearLayout.LayoutParams pencilLayoutParam = (LinearLayout.LayoutParams) pencilCheckBox.getLayoutParams();
        // Portrait uses the marginMid left margin for both tool boxes; landscape uses
        // marginMax_ss.
        pencilLayoutParam.setMargins((int) getResources().getDimension(R.dimen.marginMid), 0, 0, 0);
        pencilCheckBox.setLayoutParams(pencilLayoutParam);

        // 橡皮擦设置margin样式
        LinearLayout.LayoutParams eraserLayoutParam = (LinearLayout.LayoutParams) eraserCheckBox.getLayoutParams();
        eraserLayoutParam.setMargins((int) getResources().getDimension(R.dimen.marginMid), 0, 0, 0);
        eraserCheckBox.setLayoutParams(eraserLayoutParam);

        // 设置悬浮工具盘的样式（布局）和颜色选择控件样式（布局）
        layoutParams = (RelativeLayout.LayoutParams) operationLinearLayout.getLayoutParams();
        // In portrait the palette spans the full width at a fixed height.
        layoutParams.height = (int) getResources().getDimension(R.dimen.mark_palette_height_portrait);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        operationLinearLayout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams colorLayoutParams = (LinearLayout.LayoutParams) colorLinearLayout.getLayoutParams();
        colorLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_min), 0, 0, 0);
        colorLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        colorLinearLayout.setLayoutParams(colorLayoutParams);

        // Clearing both rows detaches the buttons already placed in them, because Android's
        // addView throws if a child still has a parent.
        firstColorRowLinearLayout.removeAllViews();
        secondColorRowLinearLayout.removeAllViews();
        secondColorRowLinearLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < rbColors.size(); i++) {
            // With eight buttons, size()/2 is 4, so indices 0 to 3 (black, gray, blue, blue2) go
            // to the first row and 4 to 7 (green, yellow, orange, red) to the second. An odd count
            // would put the extra button in the second row.
            if (i < rbColors.size() / 2) {
                firstColorRowLinearLayout.addView(rbColors.get(i));
            } else {
                secondColorRowLinearLayout.addView(rbColors.get(i));
            }

            // The params are read after addView, when the LinearLayout row has given the button
            // LinearLayout params; the cast depends on this order.
            LinearLayout.LayoutParams radioButtonLayoutParam = (LinearLayout.LayoutParams) rbColors.get(i).getLayoutParams();
            radioButtonLayoutParam.setMargins((int) getResources().getDimension(R.dimen.marginMin_x), 0, 0, 0);
            rbColors.get(i).setLayoutParams(radioButtonLayoutParam);
        }
    }

    /**
     * 手机横屏时标注工具栏样式
     */
    private void setLandscapeLayoutParam() {
        RelativeLayout.LayoutParams layoutParams;

        // 绘图设置margin样式
        LinearLayout.LayoutParams pencilLayoutParam = (LinearLayout.LayoutParams) pencilCheckBox.getLayoutParams();
        pencilLayoutParam.setMargins((int) getResources().getDimension(R.dimen.marginMax_ss), 0, 0, 0);
        pencilCheckBox.setLayoutParams(pencilLayoutParam);

        // 橡皮擦设置margin样式
        LinearLayout.LayoutParams eraserLayoutParam = (LinearLayout.LayoutParams) eraserCheckBox.getLayoutParams();
        eraserLayoutParam.setMargins((int) getResources().getDimension(R.dimen.marginMax_ss), 0, 0, 0);
        eraserCheckBox.setLayoutParams(eraserLayoutParam);

        // 设置悬浮工具盘的样式（布局）和颜色选择控件样式（布局）
        layoutParams = (RelativeLayout.LayoutParams) operationLinearLayout.getLayoutParams();
        // Landscape gives the palette a fixed width and height instead of the full width used in
        // portrait.
        layoutParams.height = (int) getResources().getDimension(R.dimen.mark_palette_height_landscape);
        layoutParams.width = (int) getResources().getDimension(R.dimen.mark_palette_width_landscape);
        operationLinearLayout.setLayoutParams(layoutParams);
        // Landscape sets a transparent background on the palette; the portrait path does not
        // change it.
        operationLinearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        LinearLayout.LayoutParams colorLayoutParams = (LinearLayout.LayoutParams) colorLinearLayout.getLayoutParams();
        colorLayoutParams.setMargins((int) getResources().getDimension(R.dimen.margin_min), 0, 0, 0);
        colorLinearLayout.setLayoutParams(colorLayoutParams);

        firstColorRowLinearLayout.removeAllViews();
        secondColorRowLinearLayout.removeAllViews();
        // Landscape puts all eight colors in one row, so the second row is cleared and hidden with
        // GONE, which also removes its space from the layout.
        secondColorRowLinearLayout.setVisibility(View.GONE);
        for (int i = 0; i < rbColors.size(); i++) {
            firstColorRowLinearLayout.addView(rbColors.get(i));
            LinearLayout.LayoutParams radioButtonLayoutParam = (LinearLayout.LayoutParams) rbColors.get(i).getLayoutParams();
            radioButtonLayoutParam.setMargins((int) getResources().getDimension(R.dimen.margin_min), 0, 0, 0);
            // Each button is centered vertically in the single row; portrait does not set gravity
            // on the buttons.
            radioButtonLayoutParam.gravity = Gravity.CENTER_VERTICAL;
            rbColors.get(i).setLayoutParams(radioButtonLayoutParam);
        }
    }

    /**
     * 手机竖屏时标注工具盘上的背景
     */
    private void setPortraitPaletteDrawable() {
        // The color buttons are re-skinned first, then the eraser and the pencil, whose drawable
        // depends on colorId.
        setPortraitColorCheckButtonDrawable();
        // 改变默认背景
        eraserCheckBox.setBackgroundResource(R.drawable.mark_eraser_background); //橡皮擦
        // Each branch pairs a colorId with the matching pencil drawable and keeps only the
        // matching radio button checked. For example, colorId blue sets hst_mark_pencil_blue and
        // unchecks the other seven.
        if (colorId == R.color.whiteBoardBlack) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_black);
            resetUnCheckedRadioButton(blackRadioButton);
        } else if (colorId == R.color.whiteBoardGray) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_gray);
            resetUnCheckedRadioButton(grayRadioButton);
        } else if (colorId == R.color.whiteBoardBlue) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_blue);
            resetUnCheckedRadioButton(blueRadioButton);
        } else if (colorId == R.color.whiteBoardBlue2) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_blue2);
            resetUnCheckedRadioButton(blue2RadioButton);
        } else if (colorId == R.color.whiteBoardGreen) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_green);
            resetUnCheckedRadioButton(greenRadioButton);
        } else if (colorId == R.color.whiteBoardOrange) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_orange);
            resetUnCheckedRadioButton(orangeRadioButton);
        } else if (colorId == R.color.whiteBoardRed) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_red);
            resetUnCheckedRadioButton(redRadioButton);
        } else if (colorId == R.color.whiteBoardYellow) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil_yellow);
            resetUnCheckedRadioButton(yellowRadioButton);
        } else {
            // Unreachable with the colors this class assigns; if it did run, no button would be
            // unchecked.
            pencilCheckBox.setBackgroundResource(R.drawable.hst_mark_pencil);
        }
    }

    /**
     * 手机横屏时标注工具盘上的背景
     */
    private void setLandscapePaletteDrawable() {
        setLandscapeColorCheckButtonDrawable();

        // Same mapping as the portrait version, but with the land_ drawables; the eraser skin is
        // set before the pencil.
        eraserCheckBox.setBackgroundResource(R.drawable.land_mark_eraser_background); //橡皮擦
        // 改变默认背景
        if (colorId == R.color.whiteBoardBlack) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_black);
            resetUnCheckedRadioButton(blackRadioButton);
        } else if (colorId == R.color.whiteBoardGray) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_gray);
            resetUnCheckedRadioButton(grayRadioButton);
        } else if (colorId == R.color.whiteBoardBlue) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_blue);
            resetUnCheckedRadioButton(blueRadioButton);
        } else if (colorId == R.color.whiteBoardBlue2) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_blue2);
            resetUnCheckedRadioButton(blue2RadioButton);
        } else if (colorId == R.color.whiteBoardGreen) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_green);
            resetUnCheckedRadioButton(greenRadioButton);
        } else if (colorId == R.color.whiteBoardOrange) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_orange);
            resetUnCheckedRadioButton(orangeRadioButton);
        } else if (colorId == R.color.whiteBoardRed) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_red);
            resetUnCheckedRadioButton(redRadioButton);
        } else if (colorId == R.color.whiteBoardYellow) {
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil_yellow);
            resetUnCheckedRadioButton(yellowRadioButton);
        } else {
            // Same fallback as portrait: the plain landscape pencil is set and the color buttons
            // are left unchanged.
            pencilCheckBox.setBackgroundResource(R.drawable.hst_land_mark_pencil);
        }
    }

    /**
     * 根据手机设备设置竖屏标注颜色选择按钮
     */
    private void setPortraitColorCheckButtonDrawable() {
        // Sets only each button's background drawable; the checked and enabled states are set
        // elsewhere.
        blackRadioButton.setBackgroundResource(R.drawable.mark_color_black_background);
        grayRadioButton.setBackgroundResource(R.drawable.mark_color_gray_background);
        blueRadioButton.setBackgroundResource(R.drawable.mark_color_blue_background);
        blue2RadioButton.setBackgroundResource(R.drawable.mark_color_blue2_background);
        greenRadioButton.setBackgroundResource(R.drawable.mark_color_green_background);
        orangeRadioButton.setBackgroundResource(R.drawable.mark_color_orange_background);
        redRadioButton.setBackgroundResource(R.drawable.mark_color_red_background);
        yellowRadioButton.setBackgroundResource(R.drawable.mark_color_yellow_background);
    }

    /**
     * 根据手机设备设置横屏标注颜色选择按钮
     */
    private void setLandscapeColorCheckButtonDrawable() {
        // Landscape version of the same eight assignments, so switching orientation replaces every
        // color button skin.
        blackRadioButton.setBackgroundResource(R.drawable.land_mark_color_black_background);
        grayRadioButton.setBackgroundResource(R.drawable.land_mark_color_gray_background);
        blueRadioButton.setBackgroundResource(R.drawable.land_mark_color_blue_background);
        blue2RadioButton.setBackgroundResource(R.drawable.land_mark_color_blue2_background);
        greenRadioButton.setBackgroundResource(R.drawable.land_mark_color_green_background);
        orangeRadioButton.setBackgroundResource(R.drawable.land_mark_color_orange_background);
        redRadioButton.setBackgroundResource(R.drawable.land_mark_color_red_background);
        yellowRadioButton.setBackgroundResource(R.drawable.land_mark_color_yellow_background);
    }
}
