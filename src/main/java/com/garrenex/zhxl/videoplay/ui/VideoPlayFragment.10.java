package com.garrenex.zhxl.videoplay.ui;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayFragment extends Fragment {
  private ChangeEvent changeEvent;
  private String code;
  private BottomDialog mBottomDialog;
  private LiveControl mLiveControl1;
  private LiveControl mLiveControl2;
  private LiveControl mLiveControl3;
  private LiveControl mLiveControl4;
  @BindView(R.layout.attend_pop_more)
  LinearLayout mLlVideoGrid;
  private String mName1;
  private String mName2;
  private String mName3;
  private String mName4;
  private String msg;
  @BindView(R.layout.home_item_top_hor)
  View view2;
  @BindView(R.layout.image_list_item)
  View view3;
  private int mStatus = -1;
  private boolean mFlag = false;
  private boolean mIsCasCade1 = false;
  private boolean mIsCasCade2 = false;
  private boolean mIsCasCade3 = false;
  private boolean mIsCasCade4 = false;
  private PopupWindow mPwMenu = null;
  private PopupWindow mPwMenu1 = null;
  private String type = "";
  private String url = "";
  private String str = "";
  private List<String> mParentCodeList = new ArrayList<>();
  private String presetId = "";
  private String presetName = "";
  private String presetStatus = "";
  private String presetIndex = "1";
  private List<String> mPresetIdList = new ArrayList<>();
  private List<String> mPresetNameList = new ArrayList<>();
  private List<String> mPresetStatusList = new ArrayList<>();
  private List<String> mPresetIndexList = new ArrayList<>();

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void studentEventBus(ChangeEvent event) {
    Log.e("VideoFragment", "msg: " + event.getMsg() + "   " + str);
    // Events are ignored unless the stored "mActivity" value is "MainActivity", so several screens
    // can subscribe to the same ChangeEvent without all reacting to it.
    if (!"MainActivity".equals(SPUtil.getString(getActivity(), "mActivity"))) {
      return;
    }
    if (!TextUtils.isEmpty(event.getMsg())) {
      changeEvent = event;
      msg = event.getMsg();
      if ("ResourceListBack".equals(msg)) {
        // mParentCodeList is a back stack of parent codes for the resource tree. An empty string
        // at the top marks the root level, so backing out from there closes the dialog instead of
        // loading another level.
        if (mParentCodeList.size() > 0) {
          if ("".equals(mParentCodeList.get(mParentCodeList.size() - 1))) {
            if (mBottomDialog != null) {
              mParentCodeList.clear();
              mBottomDialog.dismiss();
            }
          } else {
            // The parent level is loaded before its code is popped, so the list still ends with
            // the code being shown.
            loadResourceList(mParentCodeList.get(mParentCodeList.size() - 1), "0");
            mParentCodeList.remove(mParentCodeList.size() - 1);
          }
        } else {
          if (mBottomDialog != null) {
            mParentCodeList.clear();
            mBottomDialog.dismiss();
          }
        }
      } else if ("back".equals(msg)) {
        // With no collection folder open, back closes the dialog. Inside a folder, it returns to
        // the top-level collection list instead.
        if (TextUtils.isEmpty(type)) {
          mBottomDialog.dismiss();
          setToolbar();
        } else {
          type = "";
          loadCollectionList("");
        }
      } else if ("hiddenSelect".equals(msg)) {
        setToolbar();
        mParentCodeList.clear();
      } else if ("backResource".equals(msg)) {
        setToolbar();
        mParentCodeList.clear();
      } else if ("select1".equals(msg)) {
        // While mFlag is set, window selection is locked and the selected window stays the same.
        if (mFlag) {
          return;
        }
        mStatus = 1;
        setLine();
        // A live state of 2 is passed on as true to changeStatus.
        changeStatus(mLiveControl1.getLiveState() == 2 ?  true :  false);
      } else if ("select2".equals(msg)) {
        if (mFlag) {
          return;
        }
        mStatus = 2;
        setLine();
        changeStatus(mLiveControl2.getLiveState() == 2 ?  true :  false);
      } else if ("select3".equals(msg)) {
        if (mFlag) {
          return;
        }
        mStatus = 3;
        setLine();
        changeStatus(mLiveControl3.getLiveState() == 2 ?  true :  false);
      } else if ("select4".equals(msg)) {
        if (mFlag) {
          return;
        }
        mStatus = 4;
        setLine();
        changeStatus(mLiveControl4.getLiveState() == 2 ?  true :  false);
      } else if ("refreshResource".equals(msg)) {
        // The list is refreshed only while the dialog exists, and the current folder type is kept.
        if (mBottomDialog != null) {
          loadCollectionList(type);
        }
      } else if ("changeCollectCategory".equals(msg)) {
        Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
        intent.putExtra("code", event.getChannelListBean().getCODE());
        intent.putExtra("name", event.getChannelListBean().getNAME());
        intent.putExtra("type","change");
        intent.putExtra("userId", getUserInfoId());
        startActivity(intent);
      } else if ("refreshCollection".equals(msg)) {
        compareCollection(event.getMsg1());
      } else if ("deleteCollectItem".equals(msg)) {
        // changeEvent was set to this event above, so it holds the item chosen for deletion.
        deleteCollectVideo(changeEvent.getChannelListBean(),"deleteCollectItem");
      } else if ("deleteCollectFolder".equals(msg)) {
        deleteCollectVideo(changeEvent.getChannelListBean(),"deleteCollectFolder");
      } else if ("changeCollectFolder".equals(msg)) {
        changeCollectFolder(changeEvent.getChannelListBean().getID(), changeEvent.getChannelListBean().getNAME());
      } else if ("cameraPlay".equals(msg)) {
        // Playing from the collection list marks the channel as collected before playback.
        changeEvent.getChannelListBean().setIS_COLLECTION("Y");
        getVideoPlay(changeEvent.getChannelListBean());
      } else if ("cameraList".equals(msg)) {
        loadCollectionList(changeEvent.getChannelListBean().getID());
      } else if ("add".equals(msg)) {
        newCollectFolder();
      } else if ("deleteItem".equals(msg)) {
        deleteCollectItem(event.getChannelListBean().getID());
      } else if ("changeItem".equals(msg)) {
        changeCollectItem(event.getChannelListBean().getID(), event.getMsg1());
      } else if ("collect".equals(msg)) {
        // The second argument tells the collect path (true) apart from the "resource1" path
        // (false), and both go through the same call.
        cancelCollectVideo(event.getMsg2(), true);
      } else if ("resource".equals(event.getMsg())) {
        Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
        intent.putExtra("code", event.getMsg2());
        intent.putExtra("name", event.getMsg1());
        intent.putExtra("type","collect");
        intent.putExtra("userId", getUserInfoId());
        startActivity(intent);
      } else if ("resource1".equals(event.getMsg())) {
        cancelCollectVideo(event.getMsg2(), false);
      } else if ("other".equals(event.getMsg())) {
       // The search screen gets the user id, as the collection screens do.
       Intent intent = new Intent(getActivity(), SearchCameraActivity.class);
       intent.putExtra("userId", getUserInfoId());
       getActivity().startActivity(intent);
      } else if ("play".equals(event.getMsg())) {
        if (changeEvent.getChannelListBean() != null) {
          getVideoPlay(changeEvent.getChannelListBean());
        }
      } else if ("leftDown".equals(event.getMsg())) {
        // Each direction is sent as a pair. "0" is sent when the button is pressed and "1" when it
        // is released, so each Down event must be followed by its Up event.
        controlCamera(code, "LEFT", "0");
      } else if ("leftUp".equals(event.getMsg())) {
        controlCamera(code, "LEFT", "1");
      } else if ("rightDown".equals(event.getMsg())) {
        controlCamera(code, "RIGHT", "0");
      } else if ("rightUp".equals(event.getMsg())) {
        controlCamera(code, "RIGHT", "1");
      } else if ("smallDown".equals(event.getMsg())) {
        // "small" maps to ZOOM_OUT and "large" maps to ZOOM_IN.
        controlCamera(code, "ZOOM_OUT", "0");
      } else if ("smallUp".equals(event.getMsg())) {
        controlCamera(code, "ZOOM_OUT", "1");
      } else if ("largeDown".equals(event.getMsg())) {
        controlCamera(code, "ZOOM_IN", "0");
      } else if ("largeUp".equals(event.getMsg())) {
        controlCamera(code, "ZOOM_IN", "1");
      } else if ("flagDown".equals(event.getMsg())) {
        // nothing to do on press, the preset menu opens on release
      } else if ("closeCloud".equals(event.getMsg())) {
        setToolbar();
        // Clearing the preset selection only when the menu was open keeps the fields unchanged if
        // the cloud panel closes without it.
        if (mPwMenu != null && mPwMenu.isShowing()) {
          mPwMenu.dismiss();
          presetId = "";
          presetName = "";
          presetStatus = "";
        }
      } else if ("flagUp".equals(event.getMsg())) {
        View view = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.dialog_wheel_view, null);
        TextView mTvDy = (TextView) view.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_dy);
        TextView mTvSz = (TextView) view.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_sz);
        TextView mTvSc = (TextView) view.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_sc);
        ImageView mIvDel = (ImageView) view.findViewById(com.garrenex.zhxl.videoplay.R.id.iv_del);
        LoopView loopView = (LoopView) view.findViewById(com.garrenex.zhxl.videoplay.R.id.loopView);
        int[] location = new int[2];
        mLlVideoGrid.getLocationOnScreen(location); // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        // The preset menu is built only once and reused by later "flagUp" events. The constructor
        // makes it focusable, and setFocusable(false) below overrides that.
        if (mPwMenu == null) {
          mPwMenu = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
          mPwMenu.setOutsideTouchable(false);
          mPwMenu.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);
          mPwMenu.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
          mPwMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
          mPwMenu.setFocusable(false);
          mPwMenu.update();
          mPwMenu.setBackgroundDrawable(new BitmapDrawable());
        }
        mPresetIdList.clear();
        mPresetNameList.clear();
        mPresetStatusList.clear();
        mPresetIndexList.clear();
        // The lists are cleared before the code check. With no camera code they stay empty, no
        // request is sent and the menu does not open.
        if (TextUtils.isEmpty(code)) {
          return;
        }
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("CODE", code);
        // The four lists are filled in the server's order. That order is both the wheel order and
        // the index order that presetIndex relies on.
        HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, map, new ResultCallback<DialogListItem>() {
          @Override
          public void onDataReceived(DialogListItem response) {
            dissmissProgressDialog();
            if (response.getStatus() == 200) {
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetIdList.add(response.getBody().getJkinfopresetList().get(i).getID());
              }
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetNameList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
              }
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetStatusList.add(response.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
              }
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetIndexList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
              }
              // change the items of loop view
              loopView.setItems(mPresetNameList);
              loopView.setItemsVisibleCount(7);
              mTvDy.setEnabled(false);
              mTvDy.setClickable(false);
              mTvSc.setEnabled(false);
              mTvSc.setClickable(false);
              mTvDy.setTextColor(Color.GRAY);
              mTvSc.setTextColor(Color.GRAY);
              loopView.setCurrentPosition(0);
              loopView.setInitPosition(0);
              // setCurrentPosition(0) has just run, so the selected item is index 0 here. The four
              // preset lists run in parallel, and one index addresses the same preset in each of
              // them.
              presetId = mPresetIdList.get(loopView.getSelectedItem());
              presetName = mPresetNameList.get(loopView.getSelectedItem());
              presetStatus = mPresetStatusList.get(loopView.getSelectedItem());
              if (mPwMenu == null) {
                // presetIndex is reset to "1" only if the menu was never created. Otherwise the
                // last wheel choice is kept.
                presetIndex = "1";
              } else {
                presetIndex = presetIndex;
              }
              // Only "Y" enables go-to and delete. "N" greys them out, and any other value leaves
              // the greyed state set above.
              if ("N".equals(presetStatus)) {
                mTvDy.setEnabled(false);
                mTvDy.setClickable(false);
                mTvSc.setEnabled(false);
                mTvSc.setClickable(false);
                mTvDy.setTextColor(Color.GRAY);
                mTvSc.setTextColor(Color.GRAY);
              } else if ("Y".equals(presetStatus)) {
                mTvDy.setEnabled(true);
                mTvDy.setClickable(true);
                mTvSc.setEnabled(true);
                mTvSc.setClickable(true);
                mTvDy.setTextColor(Color.WHITE);
                mTvSc.setTextColor(Color.WHITE);
              }
              // A second "flagUp" while the menu is showing acts as a toggle: it closes the menu
              // and clears the chosen preset.
              if (mPwMenu.isShowing()) {
                mPwMenu.dismiss();
                presetId = "";
                presetName = "";
                presetStatus = "";
              } else {
                // The y offset is half the height left over after the menu. For example, a grid
                // 900 px high and a menu 300 px high give (900 - 300) / 2 = 300.
                mPwMenu.showAtLocation(event.getView(), Gravity.NO_GRAVITY, 0, ((mLlVideoGrid.getHeight() - view.getHeight()) / 2));
              }
            } else {
                Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
            }
          }
          @Override
          public void onError(int errorCode) {
            super.onError(errorCode);
            dissmissProgressDialog();
            Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
          }
        });
        mIvDel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mPwMenu.isShowing()) {
              mPwMenu.dismiss();
              presetId = "";
              presetName = "";
              presetStatus = "";
            }
          }
        });
        // set listener
        loopView.setListener(new OnItemSelectedListener() {
          @Override
          public void onItemSelected(int index) {
            presetId = mPresetIdList.get(index);
            presetName = mPresetNameList.get(index);
            presetStatus = mPresetStatusList.get(index);
            // presetIndex is 1-based. Wheel position 2 stores "3".
            presetIndex = index + 1 + "";
            // A preset with no saved status leaves the two buttons as they were last set.
            if (presetStatus == null || TextUtils.isEmpty(presetStatus)) {
              return;
            }
            if ("N".equals(presetStatus)) {
              mTvDy.setEnabled(false);
              mTvDy.setClickable(false);
              mTvSc.setEnabled(false);
              mTvSc.setClickable(false);
              mTvDy.setTextColor(Color.GRAY);
              mTvSc.setTextColor(Color.GRAY);
            } else if ("Y".equals(presetStatus)) {
              mTvDy.setEnabled(true);
              mTvDy.setClickable(true);
              mTvSc.setEnabled(true);
              mTvSc.setClickable(true);
              mTvDy.setTextColor(Color.WHITE);
              mTvSc.setTextColor(Color.WHITE);
            }
          }
        });
        mTvDy.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 请求服务器
            showProgressDialog("");
            Map<String, String> map = new HashMap<>();
            // presetIndex is turned back into a 0-based list position, so wheel position 2 ("3")
            // sends mPresetIdList.get(2).
            map.put("PRESET_ID", mPresetIdList.get(Integer.parseInt(presetIndex) - 1));
            HttpUtil.post(this, ServerAddress.GO_BACK_PRESET, map, new ResultCallback<DialogListItem>() {
              @Override
              public void onDataReceived(DialogListItem response) {
                dissmissProgressDialog();
                if (response.getStatus() != 200) {
                  Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
              }
              @Override
              public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
              }
            });
          }
        });
        mTvSz.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Setting a preset gets the wheel and both buttons, so it can refresh them after
            // saving.
            addPresetFolder(presetId, presetName, mPwMenu.getContentView(), 0, mLlVideoGrid.getHeight(), loopView, mTvDy, mTvSc);
          }
        });
        mTvSc.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            View view = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.delete_preset_name, null);
            // This confirmation popup is local to the click and is built again on every tap of
            // delete.
            PopupWindow mPwMenu1 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPwMenu1.setOutsideTouchable(true);
            mPwMenu1.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);
            mPwMenu1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPwMenu1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPwMenu1.setFocusable(true);
            mPwMenu1.update();
            mPwMenu1.setBackgroundDrawable(new BitmapDrawable());
            LinearLayout mLlOk = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_ok);
            LinearLayout mLlCancel = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_cancel);
            mPwMenu1.showAsDropDown(mPwMenu.getContentView());
            mLlOk.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                showProgressDialog("");
                Map<String, String> map = new HashMap<>();
                // The id is read from the wheel's selection at the moment OK is pressed, not from
                // presetIndex.
                map.put("PRESET_ID", mPresetIdList.get(loopView.getSelectedItem()));
                HttpUtil.post(this, ServerAddress.DELETE_JKINFO_PRESET, map, new ResultCallback<DialogListItem>() {
                  @Override
                  public void onDataReceived(DialogListItem response) {
                    dissmissProgressDialog();
                    if (response.getStatus() == 200) {
                      Map<String, String> map = new HashMap<>();
                      map.put("CODE", code);
                      HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, map, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem response1) {
                          dissmissProgressDialog();
                          if (response1.getStatus() == 200) {
                            mPresetIdList.clear();
                            mPresetNameList.clear();
                            mPresetStatusList.clear();
                            mPresetIndexList.clear();
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetIdList.add(response1.getBody().getJkinfopresetList().get(i).getID());
                            }
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetNameList.add(response1.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                            }
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetStatusList.add(response1.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                            }
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetIndexList.add(response1.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                            }
                            // After the list is reloaded, the deleted slot is shown locally as an
                            // empty default. Its name is "预置点" plus its 1-based position, so
                            // position 2 becomes "预置点3". Its status is "N" and its id is "0".
                            mPresetNameList.set(loopView.getSelectedItem(), "预置点" + (loopView.getSelectedItem() + 1));
                            mPresetStatusList.set(loopView.getSelectedItem(), "N");
                            mPresetIndexList.set(loopView.getSelectedItem(), mPresetIndexList.get(loopView.getSelectedItem()));
                            mPresetIdList.set(loopView.getSelectedItem(), "0");
                            // change the items of loop view
                            loopView.setItems(mPresetNameList);
                            loopView.setItemsVisibleCount(7);
                            // The wheel stays on the slot that was just deleted, so the user sees
                            // it reset in place.
                            loopView.setCurrentPosition(loopView.getSelectedItem());
                            loopView.setInitPosition(loopView.getSelectedItem());
                            presetId = "0";
                            presetName = mPresetNameList.get(loopView.getSelectedItem());
                            presetStatus = "N";
                            mTvDy.setEnabled(false);
                            mTvDy.setClickable(false);
                            mTvSc.setEnabled(false);
                            mTvSc.setClickable(false);
                            mTvDy.setTextColor(Color.GRAY);
                            mTvSc.setTextColor(Color.GRAY);
                            mPwMenu1.dismiss();
                          } else {
                            Toast.makeText(getActivity(), "" + response1.getException(), Toast.LENGTH_SHORT).show();
                          }
                        }

                        @Override
                        public void onError(int errorCode) {
                          super.onError(errorCode);
                          dissmissProgressDialog();
                          Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                      });
                    } else {
                      Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                    }
                  }
                  @Override
                  public void onError(int errorCode) {
                    super.onError(errorCode);
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                  }
                });
              }
            });
            mLlCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                mPwMenu1.dismiss();
              }
            });
          }
        });
      } else if ("playDown".equals(event.getMsg())) {
        // nothing to do on press, playback starts on release
      } else if ("playUp".equals(event.getMsg())) {
        // Playback is asked for only after a live URL has been set.
        if(!TextUtils.isEmpty(url)) {
          Calendar calendar = Calendar.getInstance();
          // The range runs from the start of today to now. Only the hour and minute are zeroed, so
          // the seconds and milliseconds of the current time stay in the begin time.
          calendar.set(Calendar.HOUR_OF_DAY, 0);
          calendar.set(Calendar.MINUTE, 0);
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          String beginTime = simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
          String endTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
          showProgressDialog("");
          Map<String, String> map = new HashMap<>();
          map.put("code", code);
          map.put("beginTime", beginTime);
          map.put("endTime", endTime);
          HttpUtil.post(this, ServerAddress.GET_PLAY_BACK_URL, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem response) {
              dissmissProgressDialog();
              if (response.getBody().getSuccess().equals("true")) {
                if (TextUtils.isEmpty(response.getBody().getPLAYBACK_URL())) {
                  Toast.makeText(getActivity(), "回放地址为空", Toast.LENGTH_SHORT).show();
                } else {
                  Intent intent5 = new Intent(getActivity(), PlaybackActivity.class);
                  intent5.putExtra("url", "" + response.getBody().getPLAYBACK_URL());
                  // The start time sent to the player is the same calendar value used for
                  // beginTime. The end time is read again here, so it falls slightly after the
                  // requested endTime.
                  intent5.putExtra("startTime", calendar.getTimeInMillis());
                  intent5.putExtra("endTime", System.currentTimeMillis());
                  intent5.putExtra("userId", getUserInfoId());
                  // mStatus picks which of the four windows supplies the name and cascade flag.
                  // While it is still -1, neither extra is added.
                  if (mStatus == 1) {
                    intent5.putExtra("casCade",mIsCasCade1);
                    intent5.putExtra("name",mName1);
                  } else if (mStatus == 2) {
                    intent5.putExtra("casCade",mIsCasCade2);
                    intent5.putExtra("name",mName2);
                  } else if (mStatus == 3) {
                    intent5.putExtra("casCade",mIsCasCade3);
                    intent5.putExtra("name",mName3);
                  } else if (mStatus == 4) {
                    intent5.putExtra("casCade",mIsCasCade4);
                    intent5.putExtra("name",mName4);
                  }
                  intent5.putExtra("code", code);
                  startActivity(intent5);
                }
              } else {
                Toast.makeText(getActivity(), "" + response.getBody().getMessage(), Toast.LENGTH_SHORT).show();
              }
            }

            @Override
            public void onError(int errorCode) {
              super.onError(errorCode);
              dissmissProgressDialog();
              Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
          });
        }
      } else if ("leftUpUp".equals(event.getMsg())) {
        // In these names the first part is the direction and the final Up or Down is the release
        // or press. For example, "leftUpDown" is a press of LEFT_UP.
        controlCamera(code, "LEFT_UP", "1");
      } else if ("leftUpDown".equals(event.getMsg())) {
        controlCamera(code, "LEFT_UP", "0");
      } else if ("rightUpUp".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_UP", "1");
      } else if ("rightUpDown".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_UP", "0");
      } else if ("leftDownUp".equals(event.getMsg())) {
        controlCamera(code, "LEFT_DOWN", "1");
      } else if ("leftDownDown".equals(event.getMsg())) {
        controlCamera(code, "LEFT_DOWN", "0");
      } else if ("rightDownUp".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_DOWN", "1");
      } else if ("rightDownDown".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_DOWN", "0");
      } else if ("downUp".equals(event.getMsg())) {
        controlCamera(code, "DOWN", "1");
      } else if ("upUp".equals(event.getMsg())) {
        controlCamera(code, "UP", "1");
      } else if ("downDown".equals(event.getMsg())) {
        controlCamera(code, "DOWN", "0");
      } else if ("upDown".equals(event.getMsg())) {
        controlCamera(code, "UP", "0");

      }

    }
    // msg3 is checked separately from msg, so a "refresh" here reloads the history even when msg
    // is empty or has already matched another branch.
    if (!TextUtils.isEmpty(event.getMsg3()) && event.getMsg3().equals("refresh")) {
      getHistoryList();
    }
  }
}
