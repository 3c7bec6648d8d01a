/*
 * Shows the details of one activity application, fetched using the id passed in the launching
 * intent, and lets the reviewer move it to a new state by confirming a dialog. onCreate reads the
 * id and state extras and starts the detail request. It also pre-builds four confirmation dialogs.
 * The state extra sets the status label and the badge image, and it decides which of the two
 * bottom bars is visible. Each action button opens one dialog, whose confirm button sends an
 * update request with the event id and a target state. The matching handler checks the response's
 * success flag, then either closes the screen or redraws the status area as initData would for
 * that state.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.dialog.CustomDialog;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApprovalDetailActivity extends BaseActivity {
	

	@BindView(R.id.commonNavigationBar) CommonNavigationBar commonNavigationBar;
	@BindView(R.id.tvActivityName) TextView tvActivityName;
	@BindView(R.id.etActivityNameValue) TextView etActivityNameValue;
	@BindView(R.id.tvStartTime) TextView tvStartTime;
	@BindView(R.id.tvStartTimeDes) TextView tvStartTimeDes;
	@BindView(R.id.tvEndTime) TextView tvEndTime;
	@BindView(R.id.tvEndTimeDes) TextView tvEndTimeDes;
	@BindView(R.id.tvAddress) TextView tvAddress;
	@BindView(R.id.tvAddressDes) TextView tvAddressDes;
	@BindView(R.id.tvPhone) TextView tvPhone;
	@BindView(R.id.tvPhoneDes) TextView tvPhoneDes;
	@BindView(R.id.tvState) TextView tvState;
	@BindView(R.id.ivState) ImageView ivState;
	@BindView(R.id.tvStateValue) TextView tvStateValue;
	@BindView(R.id.tvOrg) TextView tvOrg;
	@BindView(R.id.tvOrgDes) TextView tvOrgDes;
	@BindView(R.id.tvContact) TextView tvContact;
	@BindView(R.id.tvContactDes) TextView tvContactDes;
	@BindView(R.id.tvPeopleNum) TextView tvPeopleNum;
	@BindView(R.id.tvPeopleNumDes) TextView tvPeopleNumDes;



	@BindView(R.id.tvRecord) TextView tvRecord;
	@BindView(R.id.etRemarkValue) TextView etRemarkValue;
	@BindView(R.id.llBottome) LinearLayout llBottome;
	@BindView(R.id.rlAccept) RelativeLayout rlAccept;
	@BindView(R.id.rlNo) RelativeLayout rlNo;
	@BindView(R.id.llBottomeTwo) LinearLayout llBottomeTwo;
	@BindView(R.id.rlBack) RelativeLayout rlBack;
	@BindView(R.id.rlFinish) RelativeLayout rlFinish;
	@BindView(R.id.tvNo) TextView tvNo;
	@BindView(R.id.tvBack) TextView tvBack;
	@BindView(R.id.tvReceive) TextView tvReceive;
	@BindView(R.id.tvFinish) TextView tvFinish;


	/**
	 * Each builder is created once in onCreate and reused. Every click calls create() on it, so a
	 * new dialog appears each time while its message and buttons stay fixed.
	 */
	private CustomDialog.Builder builderBack;
	private CustomDialog.Builder builderReceive;
	private CustomDialog.Builder builderWork;
	private CustomDialog.Builder builderFinish;

	/**
	 * The dialogs read this when their confirm button is pressed, not when they are built, so they
	 * send the value set by initData. If the intent has no id extra, it keeps its initial value
	 * and no detail request is made.
	 */
	private String mId = "";
	/**
	 * If the intent has no state extra, this default stays but initData does not run its branch,
	 * so the status views keep their layout values. After that, only handlerReceive writes it.
	 */
	private String state = "C";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approval_detail);
		ButterKnife.bind(this);

		commonNavigationBar = findViewById(R.id.commonNavigationBar);
		commonNavigationBar.tv_title.setText("活动申请详情");
		commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
		commonNavigationBar.iv_left.setOnClickListener(this);

		// initData runs after ButterKnife.bind because it writes to the bound status views. The
		// dialog builders are set up afterwards, still before any click can reach onViewClicked.
		initData();
		initBackView();
		initReceiveView();
		initWorkView();
		initFinishView();

	}

	private void initBackView(){
		builderBack = new CustomDialog.Builder(this);
		builderBack.setMessage("确认退回么？");
		builderBack.setTitle("提示");

		// Confirm closes the dialog first and then sends the reject update for the current mId.
		// The negative button only dismisses the dialog, and all four builders follow the same
		// pattern.
		builderBack.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
				backData(mId);
			}
		});

		builderBack.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
			}
		});
	}

	private void initReceiveView(){
		builderReceive = new CustomDialog.Builder(this);
		builderReceive.setMessage("确认接收么？");
		builderReceive.setTitle("提示");

		builderReceive.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
				// On success, handlerReceive swaps the bottom bars instead of closing the screen.
				receiveData(mId);
			}
		});

		builderReceive.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
			}
		});
	}

	private void initWorkView(){
		builderWork = new CustomDialog.Builder(this);
		builderWork.setMessage("确认不予安全许可么？");
		builderWork.setTitle("提示");

		builderWork.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
				// The update sets the target state to STATE_R, and handlerWork redraws the status
				// as refused.
				noSafeData(mId);
			}
		});

		builderWork.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
			}
		});
	}

	private void initFinishView(){
		builderFinish = new CustomDialog.Builder(this);
		builderFinish.setMessage("确认予以安全许可么？");
		builderFinish.setTitle("提示");

		builderFinish.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
				// The update sets the target state to STATE_F, and handlerFinish redraws the
				// status as granted.
				finishData(mId);
			}
		});

		builderFinish.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
								int which) {
				dialog.dismiss();
			}
		});
	}





	private void initData(){
		Intent it = getIntent();
		// The detail request starts only when an id extra exists. Both the check and the
		// assignment call getStringExtra.
		if (it.getStringExtra("id") != null){
			mId = it.getStringExtra("id");
			getData();
		}
		if (it.getStringExtra("state") != null){
			state = it.getStringExtra("state");
			// Each known state sets the label text and colour and chooses a bottom bar. The
			// pending state shows llBottome only, the received state shows llBottomeTwo only, and
			// the rejected and both permit outcomes hide both bars. A string matching none of the
			// five constants changes nothing.
			if (state.equals(STATE.STATE_B)){
				tvStateValue.setText("已驳回");
				tvStateValue.setTextColor(getResources().getColor(R.color.color_state_red));
				llBottome.setVisibility(View.GONE);
				llBottomeTwo.setVisibility(View.GONE);
			}else if (state.equals(STATE.STATE_C)){
				tvStateValue.setText("待审核");
				tvStateValue.setTextColor(getResources().getColor(R.color.color_state_yellow));
				llBottome.setVisibility(View.VISIBLE);
				llBottomeTwo.setVisibility(View.GONE);
			}else if (state.equals(STATE.STATE_E)){
				tvStateValue.setText("已接收");
				tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
				llBottome.setVisibility(View.GONE);
				llBottomeTwo.setVisibility(View.VISIBLE);
			}else if (state.equals(STATE.STATE_R)){
				// Only the two permit outcomes set and show the badge image; the other branches
				// leave ivState as laid out.
				ivState.setImageResource(R.mipmap.pic_buyuxuke);
				ivState.setVisibility(View.VISIBLE);
				tvStateValue.setText("不予安全许可");
				tvStateValue.setTextColor(getResources().getColor(R.color.color_state_red));
				llBottome.setVisibility(View.GONE);
				llBottomeTwo.setVisibility(View.GONE);
			}else if (state.equals(STATE.STATE_F)){
				ivState.setImageResource(R.mipmap.pic_yuyixuke);
				ivState.setVisibility(View.VISIBLE);
				tvStateValue.setText("予以安全许可");
				tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
				llBottome.setVisibility(View.GONE);
				llBottomeTwo.setVisibility(View.GONE);
			}
		}
	}


	private void getData(){
		showWaitDialog();
		// Mobile parameters are sent as key:value text, so id 42 gives eventId:42. The update
		// calls add more pairs with $ between them.
		String parm = "eventId:" + mId;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(CODE.CODE_SORT_CODE,  CODE.CODE_APPLY_EVENT);
		params.put(CODE.CODE_MOBILE_PARM, parm);
		// The response reaches handler through CommonCallback. The wait dialog shown above is
		// hidden only in that handler's finally block.
		new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handler), null);
	}

	/**
	 * Created when the activity is constructed, before onCreate, and bound to this activity.
	 */
	private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
		@Override
		public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
			try {
				JSONObject json = new JSONObject(body);
				// The data field is parsed as a JSON array of records. getString throws
				// JSONException if the key is missing, and that exception is caught below.
				String dataStr = json.getString("data");
				Gson gson = new Gson();
				List<ActivityRecordsBean> list = gson.fromJson(dataStr, new TypeToken<List<ActivityRecordsBean>>() {
				}.getType());
				// Only the first record is displayed, and a null or empty list leaves every field
				// as laid out. Any getter that returns null is shown as an empty string.
				if (list != null && list.size() > 0) {
					ActivityRecordsBean obj = list.get(0);
					etActivityNameValue.setText(obj.getEventName() == null ? "" : obj.getEventName());
					tvStartTime.setText(obj.getStartDate() == null ? "" : obj.getStartDate());
					tvEndTime.setText(obj.getEndDate() == null ? "" : obj.getEndDate());
					tvAddress.setText(obj.getAddress() == null ? "" : obj.getAddress());
					tvPhone.setText(obj.getPhone() == null ? "" : obj.getPhone());
					etRemarkValue.setText(obj.getRemark() == null ? "" : obj.getRemark());
					tvOrg.setText(obj.getHostOrgName() == null ? "" : obj.getHostOrgName());
					tvContact.setText(obj.getHostUserName() == null ? "" : obj.getHostUserName());
					tvPeopleNum.setText(obj.getEventPersonNum() == null ? "" : obj.getEventPersonNum());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// finally runs whether parsing succeeds, throws JSONException or throws anything
				// else. So the wait dialog is hidden for every response that reaches this
				// callback.
				hideWaitDialog();
			}
		}
	};

	public void backData(String id){
		// For id 42 this gives eventId:42$state: followed by the STATE_B value. Unlike getData,
		// the update requests show no wait dialog.
		String parm = "eventId:" + id + "$state:" + STATE.STATE_B;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(CODE.CODE_SORT_CODE,  CODE.CODE_APPLY_EVENT);
		params.put(CODE.CODE_MOBILE_PARM, parm);
		new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerBack), null);
	}

	private APIHelper.UIActivityHandler handlerBack = new APIHelper.UIActivityHandler(this) {
		@Override
		public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
			try {
				JSONObject json = new JSONObject(body);
				// getBoolean throws JSONException when success is missing or not a boolean. In
				// that case, and when the flag is false, the screen stays as it is and no message
				// appears.
				boolean success = json.getBoolean("success");
				if (success){
					Toast.makeText(ActivityApprovalDetailActivity.this,"已驳回",Toast.LENGTH_SHORT).show();
					// After a rejection the screen closes instead of redrawing its status.
					ActivityApprovalDetailActivity.this.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Uses the same request shape as backData, with STATE_E as the target state.
	 */
	public void receiveData(String id){
		String parm = "eventId:" + id + "$state:" + STATE.STATE_E;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(CODE.CODE_SORT_CODE,  CODE.CODE_APPLY_EVENT);
		params.put(CODE.CODE_MOBILE_PARM, parm);
		new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerReceive), null);
	}

	private APIHelper.UIActivityHandler handlerReceive = new APIHelper.UIActivityHandler(this) {
		@Override
		public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
			try {
				JSONObject json = new JSONObject(body);
				boolean success = json.getBoolean("success");
				if (success){
					Toast.makeText(ActivityApprovalDetailActivity.this,"已接收",Toast.LENGTH_SHORT).show();
					// Keeps the state field in step with the update and redraws the view exactly
					// as initData's STATE_E branch does, hiding llBottome and showing
					// llBottomeTwo.
					state = STATE.STATE_E;
					tvStateValue.setText("已接收");
					tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
					llBottome.setVisibility(View.GONE);
					llBottomeTwo.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Uses the same request shape as backData, with STATE_R as the target state.
	 */
	public void noSafeData(String id){
		String parm = "eventId:" + id + "$state:" + STATE.STATE_R;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(CODE.CODE_SORT_CODE,  CODE.CODE_APPLY_EVENT);
		params.put(CODE.CODE_MOBILE_PARM, parm);
		new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerWork), null);
	}

	private APIHelper.UIActivityHandler handlerWork = new APIHelper.UIActivityHandler(this) {
		@Override
		public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
			try {
				JSONObject json = new JSONObject(body);
				boolean success = json.getBoolean("success");
				if (success){
					Toast.makeText(ActivityApprovalDetailActivity.this,"不予安全许可",Toast.LENGTH_SHORT).show();
					// Matches initData's STATE_R branch: it shows the refusal badge, sets the red
					// label and hides both bottom bars.
					ivState.setImageResource(R.mipmap.pic_buyuxuke);
					ivState.setVisibility(View.VISIBLE);
					tvStateValue.setText("不予安全许可");
					tvStateValue.setTextColor(getResources().getColor(R.color.color_state_red));
					llBottome.setVisibility(View.GONE);
					llBottomeTwo.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Uses the same request shape as backData, with STATE_F as the target state.
	 */
	public void finishData(String id){
		String parm = "eventId:" + id + "$state:" + STATE.STATE_F;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(CODE.CODE_SORT_CODE,  CODE.CODE_APPLY_EVENT);
		params.put(CODE.CODE_MOBILE_PARM, parm);
		new APIHelper().getJson(0, "1", APIConstant.API_UPDATE_CODE, params, new APIHelper.CommonCallback(handlerFinish), null);
	}

	private APIHelper.UIActivityHandler handlerFinish = new APIHelper.UIActivityHandler(this) {
		@Override
		public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
			try {
				JSONObject json = new JSONObject(body);
				boolean success = json.getBoolean("success");
				if (success){
					Toast.makeText(ActivityApprovalDetailActivity.this,"予以安全许可",Toast.LENGTH_SHORT).show();
					// Matches initData's STATE_F branch: it shows the granted badge, sets the
					// green label and hides both bottom bars.
					ivState.setImageResource(R.mipmap.pic_yuyixuke);
					ivState.setVisibility(View.VISIBLE);
					tvStateValue.setText("予以安全许可");
					tvStateValue.setTextColor(getResources().getColor(R.color.color_state_green));
					llBottome.setVisibility(View.GONE);
					llBottomeTwo.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@OnClick({R.id.rlAccept, R.id.rlBack, R.id.rlNo, R.id.rlFinish})
	public void onViewClicked(View view) {
		// Each action button only opens its confirmation dialog; the request goes out from the
		// dialog's confirm button. rlAccept leads to receiving, rlBack to rejecting, rlNo to
		// refusing the permit and rlFinish to granting it.
		switch (view.getId()) {
			case R.id.rlAccept:
				builderReceive.create().show();
				break;
			case R.id.rlBack:
				builderBack.create().show();
				break;
			case R.id.rlNo:
				builderWork.create().show();
				break;
			case R.id.rlFinish:
				builderFinish.create().show();
				break;
		}
	}
}
