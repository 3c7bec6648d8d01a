/*
 * Collects an event application form, sorts it by head count into a size class, and posts it as
 * one "key:value$key:value" string. onCreate binds the views and installs watchers: the count
 * watcher picks the class, the earliest allowed dates and the station list, and the date watchers
 * keep the end on or after the start. initData starts two lookups whose handlers fill the
 * dictionary and station lists; the station picker hands the chosen id and name back through
 * PoliceConfirmListener. submitData reads every field again, stops at the first empty one and
 * sends the request, whose handler closes the screen on success.
 */
package com.raltaro.wisdomcity.ui.activity.activityRecords;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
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
import com.raltaro.wisdomcity.dialog.ConfirmListDialog;
import com.raltaro.wisdomcity.entity.activityRecords.PeopleNumberEntity;
import com.raltaro.wisdomcity.entity.activityRecords.PoliceEntity;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;
import com.raltaro.wisdomcity.ui.activity.map.MapLocationActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.DataUtils;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.DateEidtView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddActivityRecordsActivity extends BaseActivity {
  @BindView(R.id.commonNavigationBar)
  CommonNavigationBar commonNavigationBar;
  @BindView(R.id.tvActivityName)
  TextView tvActivityName;
  @BindView(R.id.etActivityNameValue)
  EditText etActivityNameValue;
  @BindView(R.id.tvOrg)
  TextView tvOrg;
  @BindView(R.id.etOrg)
  EditText etOrg;
  @BindView(R.id.tvContact)
  TextView tvContact;
  @BindView(R.id.etContact)
  EditText etContact;
  @BindView(R.id.tvPhone)
  TextView tvPhone;
  @BindView(R.id.etPhone)
  EditText etPhone;
  @BindView(R.id.tvPeopleNum)
  TextView tvPeopleNum;
  @BindView(R.id.etPeopleNum)
  EditText etPeopleNum;
  @BindView(R.id.tvStart)
  TextView tvStart;
  @BindView(R.id.dateEidtViewStartTime)
  DateEidtView dateEidtViewStartTime;
  @BindView(R.id.tvEnd)
  TextView tvEnd;
  @BindView(R.id.dateEidtViewEndTime)
  DateEidtView dateEidtViewEndTime;
  @BindView(R.id.tvLocationTitle)
  TextView tvLocationTitle;
  @BindView(R.id.tvLocation)
  TextView tvLocation;
  @BindView(R.id.etEventAddress)
  EditText etEventAddress;
  @BindView(R.id.rlPolice)
  RelativeLayout rlPolice;
  @BindView(R.id.rlSubmit)
  RelativeLayout rlSubmit;
  @BindView(R.id.tvPolice)
  TextView tvPolice;
  @BindView(R.id.tvpoliceValue)
  TextView tvpoliceValue;
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tvPeople)
  TextView tvPeople;
  @BindView(R.id.tvRecord)
  TextView tvRecord;
  @BindView(R.id.etRemarkValue)
  EditText etRemarkValue;
  /**
   * Size class sent as eventType: S, M or L, set only by the count watcher; it stays empty until a
   * count has been typed.
   */
  private String eventType = "";//活动类型
  private String startDate = "";//开始时间
  private String endDate = "";//结束时间
  /**
   * Day span from DataUtils.getDays for the chosen dates, recomputed by both date watchers and
   * cleared when the order check fails; submitData does not send it.
   */
  private String askLen = "";//天数

  private String eventName;//活动名称
  private String hostOrgName;//承担单位
  private String hostUserName;//联系人
  private String eventPersonNum;//参与人数
  /**
   * Package-private so PoliceConfirmListener can write the picked station; emptied whenever the
   * count changes, and submitData refuses to send while the id is empty.
   */
  String adminOrgId = "";//选中的管辖单位ID
  String adminOrgName = "";//选中的管辖单位名称
  private String address;//活动地址
  private String phone;//联系人电话
  private String remark;//活动说明
  private String applyPhone;//申请人电话
  private String peopleNum = "1";//活动人数（用来计算类型）
  //活动类型
  private String type = "NORMAL";

  /**
   * Full station list from handlerPolice, unfiltered; null until a reply has been parsed.
   */
  private List<PoliceEntity> policeEntityList;
  private List<PeopleNumberEntity> dictBeanList;
  /**
   * Reused list holding the stations whose type matches type; the picker listener keeps this same
   * instance, so clearing and refilling it changes what the next dialog shows.
   */
  List<PoliceEntity> newList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_records);
    ButterKnife.bind(this);
    commonNavigationBar = findViewById(R.id.commonNavigationBar);
    commonNavigationBar.tv_title.setText("大型活动申请");
    commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
    commonNavigationBar.iv_left.setOnClickListener(this);
    // Only digit keys are accepted, so the Integer.valueOf calls in the watcher get digit text,
    // and the empty case is checked before them.
    etPeopleNum.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    etPeopleNum.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Any change to the count resets the chosen dates, the station display and the picked
      // station, so a new pick is needed before submitting.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        peopleNum = String.valueOf(s);
        //等级改变后，开始、结束时间、警力名称恢复默认
        adminOrgId = "";
        adminOrgName = "";
        tvpoliceValue.setText("");
        tvpoliceValue.setHint("请选择");
        // These setText calls run the date watchers below, which store the emptied text in
        // startDate and endDate and skip the order check.
        dateEidtViewStartTime.setText("");
        dateEidtViewStartTime.setHint("请选择时间");
        dateEidtViewEndTime.setText("");
        dateEidtViewEndTime.setHint("请选择时间");
        // An emptied box still clears the selection above but leaves type, eventType and the date
        // limits as they were.
        if (!peopleNum.isEmpty()) {
          //人数小于500，属于小型活动，提前七天申请
          if (Integer.valueOf(peopleNum) < 500) {
            type = "NORMAL";
            eventType = "S";
            dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 7 * 24 * 60 * 60 * 1000));
            dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 7 * 24 * 60 * 60 * 1000));
            //500<=人数<1000，属于中型活动，提前七天申请
          } else if (Integer.valueOf(peopleNum) < 1000 && Integer.valueOf(peopleNum) >= 500) {
            type = "SPECIAL";
            eventType = "M";
            dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 7 * 24 * 60 * 60 * 1000));
            dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 7 * 24 * 60 * 60 * 1000));
            //人数>=1000，属于大型活动，提前二十天申请
          } else {
            type = "SPECIAL";
            eventType = "L";
            // 20 days is 20*24*60*60*1000 = 1,728,000,000 ms, passed to the same helper as the
            // 7-day lead.
            dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 20 * 24 * 60 * 60 * 1000));
            dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 20 * 24 * 60 * 60 * 1000));
          }
          // Rebuilds newList from the full list so only stations of the new type remain; if
          // station data has not arrived yet, the list stays empty and the picker opens with no
          // entries.
          newList.clear();
          if (policeEntityList != null && policeEntityList.size() > 0) {
            for (int i = 0; i < policeEntityList.size(); i++) {
              if (type.equals(policeEntityList.get(i).getType())) {
                newList.add(policeEntityList.get(i));
              }
            }
          }
          // Rebinding replaces the earlier click listener, so the picker follows the class just
          // chosen; a later reply in handlerPolice would rebind it to the unfiltered list.
          initPoliceSelect(newList);
        }
      }

      @Override public void afterTextChanged(Editable s) {
        peopleNum = String.valueOf(s);
      }
    });
    // Limits used before any count is typed, equal to the 7-day lead of the small and medium
    // classes.
    dateEidtViewStartTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 7 * 24 * 60 * 60 * 1000));
    dateEidtViewEndTime.setBigThenMinDate(DataUtils.getBigThenCurrDate("yyyy-MM-dd", 7 * 24 * 60 * 60 * 1000));
    dateEidtViewStartTime.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        startDate = dateEidtViewStartTime.getText().toString();
        //开始结束时间都存在的时候,计算天数,并验证一下开始时间和结束时间有效性
        if (!startDate.isEmpty() && !endDate.isEmpty() && !"请选择".equals(startDate) && !"请选择".equals(endDate)) {
          askLen = DataUtils.getDays(endDate, startDate);
          // getDays counts both days, so only an end before the start gives 0 or less.
          if (Integer.valueOf(askLen) <= 0) {
            // The start is moved onto the end date instead of being cleared, so both pickers stay
            // filled after the warning.
            Tips.show("开始日期不能大于结束日期");
            askLen = "";
            startDate = endDate;
            // setText fires this watcher again. With startDate equal to endDate the span is 1,
            // so that second run leaves the date as it is.
            dateEidtViewStartTime.setText(startDate);
            askLen = DataUtils.getDays(endDate, startDate);
          }
        }
      }
    });
    dateEidtViewEndTime.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        endDate = dateEidtViewEndTime.getText().toString();
        //开始结束时间都存在的时候,计算天数,并验证一下开始时间和结束时间有效性
        if (!startDate.isEmpty() && !endDate.isEmpty() && !"请选择".equals(startDate) && !"请选择".equals(endDate)) {
          askLen = DataUtils.getDays(endDate, startDate);
          // Mirror of the start watcher: here the end is pulled back to the start, and the setText
          // below reruns this watcher, which then finds the dates equal and stops.
          if (Integer.valueOf(askLen) <= 0) {
            Tips.show("结束日期不能小于开始日期");
            askLen = "";
            endDate = startDate;
            dateEidtViewEndTime.setText(endDate);
            askLen = DataUtils.getDays(endDate, startDate);
          }
        }
      }
    });
    initData();
  }

  /**
   * The parameter shadows the field of the same name, so each tap builds the dialog entries from
   * whichever list was passed last, full or filtered, pairing each station's name with its id; the
   * chosen entry reaches PoliceConfirmListener.onItemClickListener.
   */
  private void initPoliceSelect(List<PoliceEntity> policeEntityList) {
    tvpoliceValue.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        List<GridSelectBean> strList = new ArrayList<>();
        if (policeEntityList != null && policeEntityList.size() > 0) {
          for (int i = 0; i < policeEntityList.size(); i++) {
            strList.add(new GridSelectBean(policeEntityList.get(i).getOrgName(), policeEntityList.get(i).getOrgId()));
          }
        }
        new ConfirmListDialog(AddActivityRecordsActivity.this).setTitleStr("请选择").setList(strList)
            .setConfirmListDialogListener(new PoliceConfirmListener(AddActivityRecordsActivity.this)).show();
      }
    });
  }

  /**
   * Starts both lookups, which answer asynchronously, and prefills contact and phone from
   * PublicVariable.USER_INFO when it is set, turning a null name or phone into an empty string.
   */
  private void initData() {
    getDictData();
    getPoliceData();
    if (PublicVariable.USER_INFO != null) {
      etContact.setText(PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName());
      etPhone.setText(PublicVariable.USER_INFO.getPhone() != null ? PublicVariable.USER_INFO.getPhone() : "");
    }
  }

  /**
   * super.onClick runs for every view first; only the right navigation icon is handled here,
   * opening ActivityRecordsListActivity.
   */
  @Override public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.iv_right:
        startActivity(new Intent(this, ActivityRecordsListActivity.class));
        break;
    }
  }

  @OnClick({ R.id.rlSubmit, R.id.tvLocation }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlSubmit:
        submitData();
        break;
      case R.id.tvLocation:
        // Request code 1001 is the one onActivityResult checks before copying the returned
        // address.
        startActivityForResult(new Intent(this, MapLocationActivity.class), 1001);
        break;
      default:
        break;
    }
  }

  /**
   * Validates in form order and stops at the first empty field with a tip, so one message shows
   * per tap; the remark is the only form field allowed to be empty.
   */
  private void submitData() {
    eventName = etActivityNameValue.getText().toString();
    if (eventName.isEmpty()) {
      Tips.show("请输入活动名称");
      return;
    }
    hostOrgName = etOrg.getText().toString();
    if (hostOrgName.isEmpty()) {
      Tips.show("请输入主办单位");
      return;
    }
    hostUserName = etContact.getText().toString();
    if (hostUserName.isEmpty()) {
      Tips.show("请输入联系人");
      return;
    }
    phone = etPhone.getText().toString();
    if (phone.isEmpty()) {
      Tips.show("请输入联系电话");
      return;
    }
    eventPersonNum = etPeopleNum.getText().toString();
    if (eventPersonNum.isEmpty()) {
      Tips.show("请输入参与人数");
      return;
    }
    // Dates are read again from the pickers, so a value moved by the order check in the date
    // watchers is what gets sent.
    startDate = dateEidtViewStartTime.getText().toString();
    if (startDate.isEmpty()) {
      Tips.show("请输入开始时间");
      return;
    }
    endDate = dateEidtViewEndTime.getText().toString();
    if (endDate.isEmpty()) {
      Tips.show("请输入结束时间");
      return;
    }
    address = etEventAddress.getText().toString();
    if (address.isEmpty()) {
      Tips.show("请输入活动地点");
      return;
    }
    if (adminOrgId.isEmpty()) {
      Tips.show("请选择管辖派出所");
      return;
    }
    remark = etRemarkValue.getText().toString();
    // Packs every value as key:value with $ between pairs, e.g.
    // eventName:Fair$eventType:M$startDate:...; eventType comes from the count watcher, and the
    // applicant id, name and phone come from PublicVariable.USER_INFO rather than the form.
    String param = "eventName:" + eventName +//名称
        "$eventType:" + eventType +
        "$startDate:" + startDate +//开始时间
        "$endDate:" + endDate +//结束时间
        "$hostOrgName:" + hostOrgName +//承办单位
        "$hostUserName:" + hostUserName +//联系人
        "$eventPersonNum:" + eventPersonNum +//人数
        "$adminOrgId:" + adminOrgId +//管辖单位id
        "$adminOrgName:" + adminOrgName +//管辖单位名称
        "$address:" + address +//活动地点
        "$phone:" + phone +//联系人电话
        "$remark:" + remark +//活动说明
        "$applyUserId:" + PublicVariable.USER_INFO.getUserId() +
        "$applyUser:" + PublicVariable.USER_INFO.getUserName() +
        "$applyPhone:" + PublicVariable.USER_INFO.getPhone();
    showWaitDialog("正在提交...");
    HashMap<String, Object> paramMap = new HashMap<>();
    paramMap.put("sortCode", CODE.CODE_APPLY_EVENT);
    paramMap.put("mobileParm", param);
    new APIHelper().postJson(0, "1", APIConstant.API_INSERT_SUBMIT, paramMap, "", new APIHelper.ResultCallback(handlerSubmit), null);
  }

  /**
   * Requests the dictionary items for the event-type code; the reply is parsed in handlerDict.
   */
  private void getDictData() {
    String param = "type:" + CODE.CODE_DICT_EVENT_TYPE;
    HashMap<String, Object> paramMap = new HashMap<>();
    paramMap.put(CODE.CODE_SORT_CODE, CODE.CODE_DICT_ITEM);
    paramMap.put(CODE.CODE_MOBILE_PARM, param);

    new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, paramMap, new APIHelper.CommonCallback(handlerDict), null);
  }

  /**
   * Requests the station records; the reply is parsed in handlerPolice.
   */
  private void getPoliceData() {
    HashMap<String, Object> paramMap = new HashMap<>();
    paramMap.put(CODE.CODE_SORT_CODE, CODE.CODE_POLICE_DATA);
    new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, paramMap, new APIHelper.CommonCallback(handlerPolice), null);
  }

  private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(this) {
    @Override public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
      try {
        // getString throws JSONException when data or message is absent, so such a reply shows no
        // toast and only prints the stack trace; the data value itself is not used.
        JSONObject ret = new JSONObject(result);
        ret.getString("data");
        String msg = ret.getString("message");
        // On success a toast confirms and finish() closes the form; otherwise the server message
        // is shown and the form stays open for changes.
        if (ret.getBoolean("success")) {
          Toast.makeText(AddActivityRecordsActivity.this, R.string.submitSuccess, Toast.LENGTH_SHORT).show();
          finish();
        } else {
          Toast.makeText(AddActivityRecordsActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  };
  private APIHelper.UIActivityHandler handlerDict = new APIHelper.UIActivityHandler(this) {
    @Override public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
      try {
        JSONObject ret = new JSONObject(result);
        // This local peopleNum holds the raw data JSON and shadows the field, which is left
        // untouched.
        String peopleNum = ret.getString("data");
        //解析对象
        Gson gson = new Gson();
        dictBeanList = gson.fromJson(peopleNum, new TypeToken<List<PeopleNumberEntity>>() {
        }.getType());
        if (dictBeanList != null) {
          dictBeanList.size();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      } finally {
        // finally hides the wait dialog even when parsing throws.
        hideWaitDialog();
      }
    }

    @Override public void onRequestFailure(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
      super.onRequestFailure(statusCode, response, tag, result, params);
      Tips.show(getResources().getString(R.string.netRequestError));
    }
  };
  private APIHelper.UIActivityHandler handlerPolice = new APIHelper.UIActivityHandler(this) {
    @Override public void onRequestSuccess(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
      try {
        JSONObject ret = new JSONObject(result);
        String policeNum = ret.getString("data");
        //解析对象
        Gson gson = new Gson();
        policeEntityList = gson.fromJson(policeNum, new TypeToken<List<PoliceEntity>>() {
        }.getType());
        // A null or empty list leaves the station field without a click listener until a count is
        // typed, which binds the filtered list instead.
        if (policeEntityList != null && policeEntityList.size() != 0) {
          initPoliceSelect(policeEntityList);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      } finally {
        hideWaitDialog();
      }
    }

    @Override public void onRequestFailure(int statusCode, Response response, Object tag, String result, Map<String, Object> params) {
      super.onRequestFailure(statusCode, response, tag, result, params);
      Tips.show(getResources().getString(R.string.netRequestError));
    }
  };

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result is used; for request 1001 the returned address extra overwrites the
    // address field, which submitData reads again, so later manual edits still count.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1001:
          address = data.getStringExtra("address");
          etEventAddress.setText(address);
          break;
        default:
          break;
      }
    }
  }
}
