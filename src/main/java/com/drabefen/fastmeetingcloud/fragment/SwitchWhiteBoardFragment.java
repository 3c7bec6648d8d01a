/*
 * Shows a grid of thumbnails for the shared items that ShareBeanManager holds (whiteboards, screen
 * shares, media shares and votes) so the user can pick one or close it. The presenter given to
 * setPresenter is started in onStart and receives every choice: a finger lift on a thumbnail goes
 * through whiteBoardTouchListener, the close icon through CloseClickListener, and the complete
 * button through onClick. The fragment registers itself as the adapter's LayoutView, so setView
 * rebuilds each cell's content on every bind. It keeps the newest ShareScreenView and
 * MediaShareView in fields so that onHiddenChanged can detach them. Grid spacing, padding, toolbar
 * height and thumbnail height are all taken from the current orientation.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.ISwitchWhiteBoardContract;
import com.drabefen.fastmeetingcloud.dialog.SaveWbDialog;
import com.drabefen.fastmeetingcloud.dialog.StandardDialog;
import com.drabefen.fastmeetingcloud.notify.RenderNotify;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.view.ShareScreenView;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.MediaShareView;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardView;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SwitchWhiteBoardFragment extends BaseFragment implements ISwitchWhiteBoardContract.ISwitchWhiteBoardView
        , View.OnClickListener, CustomAdapter.LayoutView {
    Toolbar switchToolBar;
    Button completeButton;
    GridView whiteBoardGridView;
    CustomAdapter<BaseShareBean> adapter;
    LinearLayout noShareDataLinearLayout;
    ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter switchWhiteBoardPresenter;

    /**
     * Copied into each MediaShareView that setView creates, so only views built after setIsAudio
     * see a new value.
     */
    boolean isAudio = false;
    boolean isShareScreenFragment = false;

    /**
     * Newest screen-share thumbnail view; each bind of a non-send app-share cell replaces it, and
     * it is cleared when no app share remains or the fragment is hidden.
     */
    ShareScreenView shareScreenView = null;
    MediaShareView mediaSurfaceView = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews must run first, because initValues and initListeners use the grid and button
        // it looks up.
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected void initViews(View parent) {
        whiteBoardGridView = parent.findViewById(R.id.gv_list);
        completeButton = parent.findViewById(R.id.btn_complete);
        switchToolBar = parent.findViewById(R.id.switch_tool_bar);
        noShareDataLinearLayout = parent.findViewById(R.id.ll_no_share_data);

        // At creation the toolbar height is set only on phones, but onConfigurationChanged resets
        // it on every device.
        if (ScreenUtils.isPhone()) {
            setToolBarHeight();
        }
        adaptVerticalAndHorizontal();
    }

    @Override
    protected void initValues() {
        // Seeds the adapter with the current share list; updateAdapterData swaps in a fresh list
        // later.
        adapter = new CustomAdapter<>(ShareBeanManager.getBeans());
        whiteBoardGridView.setAdapter(adapter);
        // Makes the adapter call back into setView to fill each cell.
        adapter.setLayoutView(this);
    }

    @Override
    protected void initListeners() {
        completeButton.setOnClickListener(this);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Devices below API 26 (O) get activity_switch and newer ones get activity_switch8; with a
        // null root, no parent layout params are made here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return inflater.inflate(R.layout.activity_switch, null);
        } else {
            return inflater.inflate(R.layout.activity_switch8, null);
        }
    }

    public void onStart() {
        super.onStart();
        // setPresenter must have run before this, or the presenter field is still null.
        this.switchWhiteBoardPresenter.start();
    }

    /**
     * 设置切换面板的 presenter
     *
     * @param  presenter 切换白板的逻辑实现
     */
    @Override
    public void setPresenter(ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter presenter) {
        this.switchWhiteBoardPresenter = presenter;
    }

    /**
     * 隐藏时移除共享屏幕和媒体共享的视图，显示时刷新列表
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, both live thumbnail views are detached, have their touch listeners removed and
        // are dropped, so the next bind builds new ones.
        if (hidden) {
            if (shareScreenView != null) {
                shareScreenView.setVisibility(View.GONE);
                // removeAllViews clears the whole thumbnail container that holds the view, not
                // just this one child.
                if (shareScreenView.getParent() != null) {
                    ((ViewGroup) shareScreenView.getParent()).removeAllViews();
                }
                shareScreenView.setOnTouchListener(null);
                shareScreenView = null;
            }

            if (mediaSurfaceView != null) {
                mediaSurfaceView.setVisibility(View.GONE);
                if (mediaSurfaceView.getParent() != null) {
                    ((ViewGroup) mediaSurfaceView.getParent()).removeAllViews();
                }
                mediaSurfaceView.setOnTouchListener(null);
                mediaSurfaceView = null;
            }
            // Event code 105 is posted on the default EventBus only after both views are released.
            EventBus.getDefault().post(new BaseDto(105));
        } else {
            // When shown again, the grid reloads from ShareBeanManager, since the list may have
            // changed while it was hidden.
            updateAdapterData();
        }
    }

    /**
     * 横竖切换完毕后
     *
     * @param newConfig 配置信息的改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Spacing, padding and toolbar height all depend on orientation, so both are redone after
        // rotation.
        adaptVerticalAndHorizontal();
        setToolBarHeight();
    }

    private void adaptVerticalAndHorizontal() {
        if (ScreenUtils.isPortrait(getContext())) {
            // Portrait uses 20dp column spacing with paddingMid_18 sides; landscape widens this to
            // 40dp with padding_56 sides. Top padding is paddingMid either way, and bottom padding
            // is always 0.
            whiteBoardGridView.setHorizontalSpacing(DensityUtil.dp2pxOver(getContext(), 20));
            whiteBoardGridView.setPadding((int) getResources().getDimension(R.dimen.paddingMid_18),
                    (int) getResources().getDimension(R.dimen.paddingMid), (int) getResources().getDimension(R.dimen.paddingMid_18), 0);
        } else {
            whiteBoardGridView.setHorizontalSpacing(DensityUtil.dp2pxOver(getContext(), 40));
            whiteBoardGridView.setPadding((int) (getResources().getDimension(R.dimen.padding_56)),
                    (int) getResources().getDimension(R.dimen.paddingMid), (int) (getResources().getDimension(R.dimen.padding_56)), 0);
        }
    }

    private void setToolBarHeight() {
        if (ScreenUtils.isPortrait(getContext())) {
            ViewGroup.LayoutParams layoutParams = switchToolBar.getLayoutParams();
            // toolbarHeight in portrait and toolbarHeightLand in landscape; the params are set
            // back so the new height takes effect.
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeight);
            switchToolBar.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = switchToolBar.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeightLand);
            switchToolBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * 完成的按钮被点击
     *
     * @param view 完成按钮的view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_complete) {
            // Event code 216 is posted before the presenter is asked to select the active item.
            EventBus.getDefault().post(new BaseDto(216));
            switchWhiteBoardPresenter.selectActiveIndex();
        }
    }

    /**
     * 设置是否是共享屏幕进入的
     *
     * @param isShareScreenFragment true 代表屏幕共享
     */
    public void setIsShareScreenFragment(boolean isShareScreenFragment) {
        this.isShareScreenFragment = isShareScreenFragment;
    }

    /**
     * 设置是否是音频共享
     *
     * @param isAudio 是否是音频
     */
    @Override
    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
        // A thumbnail that already exists only has its default picture redrawn; it does not
        // receive the new flag here.
        if (mediaSurfaceView != null) {
            mediaSurfaceView.setDefaultPicture();
        }
    }

    /**
     * 更新适配器数据
     */
    @Override
    public void updateAdapterData() {
        adapter.updateDataAndNotifyDataChanged(ShareBeanManager.getBeans());
        // An empty list shows the no-data placeholder; any item hides it again.
        if (ShareBeanManager.getBeans().size() <= 0) {
            noShareDataLinearLayout.setVisibility(View.VISIBLE);
        } else {
            noShareDataLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新白板缩略图
     *
     * @param whiteBoardId 白板ID
     */
    @Override
    public void refreshWhiteBoard(long whiteBoardId) {
        // Finds the whiteboard bean with this id and redraws only its thumbnail content, leaving
        // the rest of the grid alone.
        for (BaseShareBean bean : adapter.getAdapterData()) {
            if (bean.getType() != RoomWndState.DataType.DATA_TYPE_WB) {
                continue;
            }
            if (bean.getId() != whiteBoardId) {
                continue;
            }
            // The grid child index is taken to be the bean's list index. Example: a match at index
            // 3 reads grid child 3, then that cell's child 1 (the container), then its child 0
            // (the WhiteBoardView). Any missing level ends the method without redrawing.
            View viewWhiteboard = whiteBoardGridView.getChildAt(adapter.getAdapterData().indexOf(bean));
            if (viewWhiteboard == null) {
                return;
            }
            View viewLL = ((ViewGroup) viewWhiteboard).getChildAt(1);
            if (viewLL == null) {
                return;
            }
            View viewWhiteBoard = ((ViewGroup) viewLL).getChildAt(0);
            if (viewWhiteBoard == null) {
                return;
            }
            viewWhiteBoard.invalidate();
            // Ids are matched one at a time, so the search stops at the first whiteboard with the
            // id.
            break;
        }
    }

    /**
     * 保存某个白板
     *
     * @param whiteBoardId 白板ID
     */
    @Override
    public void showSaveWbDialog(final long whiteBoardId) {
        // Either button dismisses the dialog and closes the whiteboard; the left one passes false
        // to closeWb and the right one passes true.
        final SaveWbDialog saveWbDialog = new SaveWbDialog(getActivity());

        saveWbDialog.setButtonClickListener(new StandardDialog.IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                saveWbDialog.dismiss();
                switchWhiteBoardPresenter.closeWb(false, whiteBoardId);
            }

            @Override
            public void onRightButtonClick(View view) {
                saveWbDialog.dismiss();
                switchWhiteBoardPresenter.closeWb(true, whiteBoardId);
            }
        });

        saveWbDialog.show();
    }

    /**
     * 某个位置的适配器里面的数据填充到这个里面
     *
     * @param position 适配器的position
     * @param view 适配器的View填充
     * @param parent 父节点
     * @return 填充后的View
     */
    @Override
    public <T> View setView(int position, View view, ViewGroup parent) {
        ViewHolder vp;

        // A new cell is inflated and its holder stored in the tag; a recycled cell reuses the
        // holder.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_white_thumbnail, null);
            vp = new ViewHolder();
            view.setTag(vp);

            vp.titleTextView = view.findViewById(R.id.tv_title);
            vp.closeImageButton = view.findViewById(R.id.ib_close);
            vp.whiteBoardLinearLayout = view.findViewById(R.id.ll_white_board);
        } else {
            vp = (ViewHolder) view.getTag();
            // A recycled cell's old content is removed because a fresh content view is added below
            // on every bind.
            vp.whiteBoardLinearLayout.removeAllViews();
        }

        ViewGroup.LayoutParams layoutParams = vp.whiteBoardLinearLayout.getLayoutParams();
        // The thumbnail is 152dp tall in portrait and 196dp in landscape.
        if (ScreenUtils.isPortrait(getContext())) {
            layoutParams.height = DensityUtil.dp2pxOver(getContext(), 152);
        } else {
            layoutParams.height = DensityUtil.dp2pxOver(getContext(), 196);
        }
        vp.whiteBoardLinearLayout.setLayoutParams(layoutParams);

        // If no app share or media share of that type remains, the stale field is hidden and
        // dropped so it is not kept past the end of its share.
        List<BaseShareBean> shareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        if (shareBeanList.size() == 0 && shareScreenView != null) {
            shareScreenView.setVisibility(View.GONE);
            shareScreenView = null;
        }
        List<BaseShareBean> list = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
        if (list.size() == 0 && mediaSurfaceView != null) {
            mediaSurfaceView.setVisibility(View.GONE);
            mediaSurfaceView = null;
        }

        // 2dp is turned into pixels, rounded to the nearest pixel: at density 2.75, 2 × 2.75 + 0.5
        // = 6.0, so 6px.
        int padding = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        vp.whiteBoardLinearLayout.setPadding(padding, padding, padding, padding);

        BaseShareBean shareBean = adapter.getAdapterData().get(position);

        if (shareBean.getType().getValue() == RoomWndState.DataType.DATA_TYPE_APPSHARE.getValue()) {
            // An app share with id 2 gets the static switch_share_vnc_send layout, which has no
            // tag, so a tap on it reaches selectSendShareScreen. Any other id gets a new
            // ShareScreenView.
            if (shareBean.getId() == 2) {

                View sendView = LayoutInflater.from(getActivity()).inflate(R.layout.switch_share_vnc_send, null);
                vp.whiteBoardLinearLayout.addView(sendView);

                // The cast holds because adding to a LinearLayout without params gives the child
                // LinearLayout.LayoutParams.
                LinearLayout.LayoutParams shareScreenParams = (LinearLayout.LayoutParams) sendView.getLayoutParams();
                shareScreenParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                shareScreenParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                sendView.setLayoutParams(shareScreenParams);
                sendView.invalidate();
                sendView.setOnTouchListener(whiteBoardTouchListener);
            } else {
                if (shareScreenView != null) {
                    // The previous view's listener is removed before the field is overwritten by
                    // the new view.
                    shareScreenView.setOnTouchListener(null);
                }

                shareScreenView = new ShareScreenView(HstApplication.getContext());
                vp.whiteBoardLinearLayout.addView(shareScreenView);
                LinearLayout.LayoutParams shareScreenParams = (LinearLayout.LayoutParams) shareScreenView.getLayoutParams();
                shareScreenParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                shareScreenParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                shareScreenView.setLayoutParams(shareScreenParams);
                shareScreenView.setOnTouchListener(whiteBoardTouchListener);
            }
        }

        if (shareBean.getType().getValue() == RoomWndState.DataType.DATA_TYPE_WB.getValue()) {
            // Relies on every bean of type DATA_TYPE_WB being a WhiteBoard.
            WhiteBoard wb = (WhiteBoard) shareBean;
            WhiteBoardView whiteBoardView = new WhiteBoardView(getActivity());
            whiteBoardView.setWhiteBoard(wb);
            vp.whiteBoardLinearLayout.addView(whiteBoardView);
            LinearLayout.LayoutParams whiteBoardViewParams = (LinearLayout.LayoutParams) whiteBoardView.getLayoutParams();
            whiteBoardViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            whiteBoardViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            whiteBoardView.setLayoutParams(whiteBoardViewParams);
            whiteBoardView.invalidate();
            whiteBoardView.setOnTouchListener(whiteBoardTouchListener);
        }

        if (shareBean.getType().getValue() == RoomWndState.DataType.DATA_TYPE_MEDIASHARE.getValue()) {
            if (mediaSurfaceView != null) {
                mediaSurfaceView.setOnTouchListener(null);
            }
            // Built with the audio and media placeholder drawables, then told isAudio before the
            // default picture is chosen.
            mediaSurfaceView = new MediaShareView(getContext(), R.drawable.hst_default_audio, R.drawable.hst_default_media, new RenderNotify(3));
            mediaSurfaceView.setIsAudio(isAudio);
            mediaSurfaceView.setDefaultPicture();
            vp.whiteBoardLinearLayout.addView(mediaSurfaceView);
            LinearLayout.LayoutParams whiteBoardViewParams = (LinearLayout.LayoutParams) mediaSurfaceView.getLayoutParams();
            whiteBoardViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            whiteBoardViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaSurfaceView.setLayoutParams(whiteBoardViewParams);
            mediaSurfaceView.setOnTouchListener(whiteBoardTouchListener);
        }

        if (shareBean.getType().getValue() == RoomWndState.DataType.DATA_TYPE_VOTE.getValue()) {
            View voteView = LayoutInflater.from(getActivity()).inflate(R.layout.switch_share_vote, null);
            vp.whiteBoardLinearLayout.addView(voteView);

            LinearLayout.LayoutParams voteViewParams = (LinearLayout.LayoutParams) voteView.getLayoutParams();
            voteViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            voteViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            voteView.setLayoutParams(voteViewParams);
            voteView.invalidate();
            // The Integer position tag is what the touch listener passes to selectElectronicVote.
            voteView.setTag(position);
            voteView.setOnTouchListener(whiteBoardTouchListener);
        }

        vp.titleTextView.setText(shareBean.getTitle());
        // The close icon shows only when the local user's dataState is 2; INVISIBLE still keeps
        // its space in the cell layout.
        if (UserManager.getInstance().getLocalUser().dataState == 2) {
            vp.closeImageButton.setVisibility(View.VISIBLE);
        } else {
            vp.closeImageButton.setVisibility(View.INVISIBLE);
        }

        // The item whose bean reports isShow gets the highlighted frame; all others get the plain
        // body background.
        if (shareBean.isShow()) {
            vp.whiteBoardLinearLayout.setBackgroundResource(R.drawable.hst_whiteboard_thumbnail_current);
        } else {
            vp.whiteBoardLinearLayout.setBackgroundResource(R.drawable.hst_whiteboard_thumbnail_body);
        }

        // A new listener is made on every bind, so it holds the position this cell now shows.
        vp.closeImageButton.setOnClickListener(new CloseClickListener(position));
        return view;
    }

    /**
     * 刷新电子投票，当前不做处理
     *
     * @param voteId 投票ID
     */
    @Override
    public void refreshElectronicVote(long voteId) {
    }

    // 整个底层的滑动布局的点击事件跟触摸事件
    private View.OnTouchListener whiteBoardTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only finger lift selects; returning true for every event consumes the down, so the
            // up reaches this listener too.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The checks run in order: whiteboard, then screen share, then any SurfaceView as
                // media. An Integer tag means a vote, and no tag means the send-share view.
                if (v instanceof WhiteBoardView) {
                    long whiteBoardId = ((WhiteBoardView) v).getWhiteBoard().getId();
                    switchWhiteBoardPresenter.selectWhiteBoard(whiteBoardId);
                } else if (v instanceof ShareScreenView) {
                    switchWhiteBoardPresenter.selectShareScreen();
                } else if (v instanceof SurfaceView) {
                    switchWhiteBoardPresenter.selectMediaShare();
                } else {
                    if (v.getTag() != null) {
                        switchWhiteBoardPresenter.selectElectronicVote((Integer) v.getTag());
                    } else {
                        switchWhiteBoardPresenter.selectSendShareScreen();
                    }
                }
            }
            return true;
        }
    };

    /**
     * Caches the title, close icon and content container of one cell in the cell's tag.
     */
    private class ViewHolder {
        private TextView titleTextView;
        private ImageButton closeImageButton;
        private LinearLayout whiteBoardLinearLayout;
    }

    /**
     * Holds the id read at bind time, but reads the type again from the adapter at click time at
     * the same position.
     */
    class CloseClickListener implements View.OnClickListener {
        int position;
        long whiteBoardId;

        public CloseClickListener(int position) {
            this.position = position;
            this.whiteBoardId = adapter.getAdapterData().get(this.position).getId();
        }

        @Override
        public void onClick(View view) {
            // Whiteboard and app-share closes pass the stored id; vote and media-share closes pass
            // the position; other types do nothing.
            switch (adapter.getAdapterData().get(this.position).getType()) {
                case DATA_TYPE_WB:
                    switchWhiteBoardPresenter.closeWhiteBoard(whiteBoardId);
                    break;
                case DATA_TYPE_VOTE:
                    switchWhiteBoardPresenter.closeVote(position);
                    break;
                case DATA_TYPE_APPSHARE:
                    switchWhiteBoardPresenter.closeAppShare(whiteBoardId);
                    break;
                case DATA_TYPE_MEDIASHARE:
                    switchWhiteBoardPresenter.closeMediaShare(position);
                    break;
                default:
                    break;
            }
        }
    }
}
