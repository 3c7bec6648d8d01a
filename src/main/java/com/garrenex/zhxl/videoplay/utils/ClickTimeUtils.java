/*
 * Static helpers for a click debounce, one shared progress dialog, and a gate that decides whether
 * a camera batch-check request may be sent. saveRole, saveParamHour and saveParamWeek fetch the
 * user's role names and two duration thresholds from the server and store them through SPUtil.
 * returnCompare and returnCompare1 later read those stored values, refuse users holding the role
 * "区领导", compare the requested end time with now shifted by the threshold, and only then post the
 * batch check. isStatus and returnTime do a similar check fully online, chaining a role lookup, a
 * threshold lookup and the batch post. Network results land asynchronously in the static fields
 * flag, flag1 and isFlag, so each check method returns whatever value an earlier request left
 * there.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrenex.zhxl.videoplay.ContextAllHelper;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClickTimeUtils {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the previous isFastClick call in epoch milliseconds; it starts at 0, so the first
     * call always counts as spaced out and returns true.
     */
    private static long lastClickTime;
    /**
     * Result slot written by the nested callbacks of isStatus and read back by its return
     * statement; it keeps its value between calls.
     */
    private static boolean flag;
    /**
     * Result slot for returnTime, set by its batch-check callback or set directly when the time
     * test or the parsing fails.
     */
    private static boolean flag1;
    /**
     * Shared by returnCompare and returnCompare1, so a check made through either one changes what
     * the next call of the other returns.
     */
    private static boolean isFlag;
    /**
     * Single dialog kept across calls; showProgressDialog replaces it when a different Activity
     * asks, and dissmissProgressDialog hides it.
     */
    private static ProgressDialog mProgDialog;

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, and
     * false otherwise, so true means the tap is far enough from the last one. Every call, allowed
     * or not, resets the reference time: after a long pause, taps at t, t+600 and t+1300 ms give
     * true, false, false, because the third tap is only 700 ms after the second.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // This local hides the static field of the same name; the method never touches the static
        // flag.
        boolean flag = true;

        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }

        lastClickTime = currentTime;
        return flag;
    }

    /**
     * Starts a role lookup for phone. A user without the role "区领导" triggers a second request for
     * the threshold named by timeType ("jk_duration_hour" or "jk_duration_week"), and that value
     * is handed to returnTime. Leaders and any failed step set flag to false.
     */
    public static boolean isStatus(final String caremaCode, final String startTime, final String endTime, final String timeType, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        HttpUtil.post(ContextAllHelper.getAppContext(), ServerAddress.CHECK_ROLE, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                if (newModuleResponse.getStatus() == 200) {
                    List<String> roleList = new ArrayList<>();
                    roleList.clear();
                    // Copies each role's NAME into a plain string list; appending "" turns a null
                    // name into the text "null".
                    for (int i = 0; i < newModuleResponse.getBody().getRoleList().size(); i++) {
                        roleList.add(newModuleResponse.getBody().getRoleList().get(i).getNAME() + "");
                    }
                    if (roleList.contains("区领导")) {
                        //区领导
                        flag = false;
                    } else {
                        //非区领导
                        Map<String, String> params = new HashMap<>();
                        params.put("param_key", timeType);
                        HttpUtil.post(this, ServerAddress.SYSPARAM_NEW, params, new ResultCallback<NewModuleResponse>() {
                            @Override
                            public void onDataReceived(NewModuleResponse newModuleResponse) {
                                if (newModuleResponse.getStatus() == 200) {
                                    // Maps the parameter key to the unit returnTime expects; any
                                    // other key leaves it empty, which returnTime treats like
                                    // "week", shifting by days.
                                    String timeType1 = "";
                                    if ("jk_duration_hour".equals(timeType)) {
                                        timeType1 = "hour";
                                    } else if ("jk_duration_week".equals(timeType)) {
                                        timeType1 = "week";
                                    }
                                    // endTime is passed twice, the second time as mPickDate, which
                                    // returnTime does not read. flag takes returnTime's return
                                    // value, which is flag1 as left by an earlier batch check, not
                                    // the one this call starts.
                                    if (returnTime(caremaCode, startTime, endTime, timeType1, newModuleResponse.getBody().getParam_value(), endTime)) {
                                        //当输入时间小于日期区间，调用巡检接口
                                        flag = true;
                                    } else {
                                        //当输入时间大于日期区间
                                        flag = false;
                                    }
                                } else {
                                    flag = false;
                                    Toast.makeText(ContextAllHelper.getAppContext(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int i) {
                                super.onError(i);
                                flag = false;
                                Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    flag = false;
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                flag = false;
            }
        });
        // 请求为异步，这里返回的是当前已记录的结果
        return flag;
    }

    /**
     * Compares the end time against now shifted forward by paramValue minutes ("hour") or
     * days (anything else). Only when the end time is at or after that point does it post the
     * batch check; the boolean returned is the earlier value of flag1 because the post is
     * asynchronous.
     */
    public static boolean returnTime(String caremaCode, String startTime, String endTime, String timeType, String paramValue, String mPickDate) {
        try {
            DateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            Date d1;
            // A 19-character value containing a space is taken as a full date-time. Anything else
            // is taken as a bare date and closed at 23:59:59 of that day, so a date-only end time
            // covers the whole day. Parsing uses the device's default time zone.
            if (endTime.length() == 19 && endTime.contains(" ")) {
                d1 = d.parse(endTime);
            } else {
                d1 = d.parse(endTime + " " + "23:59:59");
            }
            long curtime = d1.getTime();
            long totime = 0;
            // With paramValue "30", the unit "hour" moves now forward 30 minutes, while any other
            // unit moves it forward 30 days.
            if ("hour".equals(timeType)) {
                calendar.add(Calendar.MINUTE, Integer.parseInt(paramValue));
                totime = calendar.getTimeInMillis();
            } else {
                calendar.add(Calendar.DATE, Integer.parseInt(paramValue));
                totime = calendar.getTimeInMillis();
            }
            // The check is allowed only when the end time is at or after the shifted moment. With
            // 30 minutes, an end time 20 minutes from now fails and one 45 minutes from now
            // passes.
            if (totime <= curtime) {
                //当输入时间小于日期区间，调用巡检接口
                Map<String, String> params = new HashMap<>();
                params.put("camera_code", caremaCode);
                params.put("weekStart", startTime);
                params.put("weekEnd", endTime);
                HttpUtil.post(ContextAllHelper.getAppContext(), ServerAddress.CHECK_WGTC_BATCH, params, new ResultCallback<NewModuleResponse>() {
                    @Override
                    public void onDataReceived(NewModuleResponse newModuleResponse) {
                        // Dismissed before the status is read, so the dialog closes on every
                        // delivered response, successful or not.
                        dissmissProgressDialog();
                        if (newModuleResponse.getStatus() == 200) {
                            // flag1 follows the body's success flag; a 200 status alone is not
                            // enough.
                            if (newModuleResponse.getBody().isSuccess()) {
                                flag1 = true;
                            } else {
                                flag1 = false;
                            }

                        } else {
                            flag1 = false;
                            Toast.makeText(ContextAllHelper.getAppContext(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int i) {
                        super.onError(i);
                        flag1 = false;
                        Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                //当输入时间大于日期区间
                flag1 = false;
            }
        } catch (ParseException e) {
            // An end time that cannot be parsed makes the check fail without sending any request.
            flag1 = false;
        }
        return flag1;
    }

    /**
     * Reuses one static dialog while the same Activity asks; if already showing, only the text
     * changes. It is built on the calling Activity, whose window a dialog needs to be shown.
     */
    public static void showProgressDialog(Activity activity, String msg) {

        // The owner is compared by identity, so a dialog made for another Activity is replaced by
        // a new one bound to this Activity.
        if (mProgDialog == null || mProgDialog.getOwnerActivity() != activity) {
            mProgDialog = new ProgressDialog(activity);
            mProgDialog.setOwnerActivity(activity);
        }
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(msg);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgDialog.setIndeterminate(false);
            mProgDialog.setMessage(msg);
            mProgDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been created or it is already hidden, so response callbacks
     * can call it whether or not a dialog was opened.
     */
    public static void dissmissProgressDialog() {
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }

    /**
     * Fetches the role names for phone and stores them as a JSON string array under "roleList",
     * the key that returnCompare and returnCompare1 read back with Gson. On a failed status it
     * only shows the server's exception text and stores nothing.
     */
    public static void saveRole(final Activity content, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        HttpUtil.post(content, ServerAddress.CHECK_ROLE, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                if (newModuleResponse.getStatus() == 200) {
                    List<String> roleList = new ArrayList<>();
                    roleList.clear();
                    for (int i = 0; i < newModuleResponse.getBody().getRoleList().size(); i++) {
                        roleList.add(newModuleResponse.getBody().getRoleList().get(i).getNAME() + "");
                    }
                    // Gson writes the list as an array of strings, matching the TypeToken used
                    // when reading it back.
                    String mRoleList = new Gson().toJson(roleList);
                    SPUtil.setString(content, "roleList", "");
                    SPUtil.setString(content, "roleList", mRoleList + "");
                } else {
                    Toast.makeText(ContextAllHelper.getAppContext(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
            }
        });
    }

    /**
     * Stores the "jk_duration_hour" value as text under "paramValueHour". returnCompare parses it
     * as a whole number of minutes, so a value that is not an integer later makes that check fail.
     */
    public static void saveParamHour(final Activity content) {
        Map<String, String> params = new HashMap<>();
        params.put("param_key", "jk_duration_hour");
        HttpUtil.post(content, ServerAddress.SYSPARAM_NEW, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                if (newModuleResponse.getStatus() == 200) {
                    SPUtil.setString(content, "paramValueHour", "");
                    SPUtil.setString(content, "paramValueHour", newModuleResponse.getBody().getParam_value() + "");
                } else {
                    Toast.makeText(ContextAllHelper.getAppContext(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as saveParamHour for "jk_duration_week", stored under "paramValueWeek" and later used
     * as a count of days.
     */
    public static void saveParamWeek(final Activity content) {
        Map<String, String> params = new HashMap<>();
        params.put("param_key", "jk_duration_week");
        HttpUtil.post(content, ServerAddress.SYSPARAM_NEW, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                if (newModuleResponse.getStatus() == 200) {
                    SPUtil.setString(content, "paramValueWeek", "");
                    SPUtil.setString(content, "paramValueWeek", newModuleResponse.getBody().getParam_value() + "");
                } else {
                    Toast.makeText(ContextAllHelper.getAppContext(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Offline variant of the check: reads roles and thresholds stored by saveRole, saveParamHour
     * and saveParamWeek. Those should have run first, since a missing threshold makes the
     * check end with isFlag false. Returns the previous isFlag; the request
     * result arrives later.
     */
    public static boolean returnCompare(Activity conent, String caremaCode, String startTime, String endTime, String timeType, String eventType) {
        try {
            long findtime = 0;
            DateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            Date d1;
            // Same end-time rule as returnTime: a bare date is extended to 23:59:59.
            if (endTime.length() == 19 && endTime.contains(" ")) {
                d1 = d.parse(endTime);
            } else {
                d1 = d.parse(endTime + " " + "23:59:59");
            }
            long curtime = d1.getTime();
            // Here the threshold moves now backward. With paramValueHour "120", findtime is two
            // hours ago, so an end time 90 minutes ago passes and one three hours ago fails. The
            // log calls also run Integer.parseInt, so a bad stored value throws before any shift.
            if ("hour".equals(timeType)) {
                Log.i("fazhi0", Integer.parseInt(SPUtil.getString(conent, "paramValueHour")) + "  " + calendar.getTimeInMillis());
                calendar.add(Calendar.MINUTE, -Integer.parseInt(SPUtil.getString(conent, "paramValueHour")));
                Log.i("fazhi00", Integer.parseInt(SPUtil.getString(conent, "paramValueHour")) + "  " + calendar.getTimeInMillis());
                findtime = calendar.getTimeInMillis();
            } else {
                Log.i("fazhi1", Integer.parseInt(SPUtil.getString(conent, "paramValueWeek")) + "  " + calendar.getTimeInMillis());
                calendar.add(Calendar.DATE, -Integer.parseInt(SPUtil.getString(conent, "paramValueWeek")));
                Log.i("fazhi11", Integer.parseInt(SPUtil.getString(conent, "paramValueWeek")) + "  " + calendar.getTimeInMillis());
                findtime = calendar.getTimeInMillis();

            }

            // An empty stored string leaves the list empty, which refuses the check below.
            String mRoleList = SPUtil.getString(conent, "roleList");
            List<String> roleList = new ArrayList<>();
            if (!mRoleList.equals("")) {
                roleList = (List<String>) new Gson().fromJson(mRoleList, new TypeToken<List<String>>() {
                }.getType());
            }
            // An empty role list is treated as roles not yet saved and refuses the check;
            // returnCompare1 lacks this test.
            if (roleList.size() > 0) {
                if (roleList.contains("区领导")) {
                    //区领导
                    isFlag = false;
                } else {
                    // findtime <= curtime holds when the end time lies within the threshold before
                    // now, or anywhere after that point.
                    if (findtime <= curtime) {
                        //当输入时间小于日期区间，调用巡检接口
                        Map<String, String> params = new HashMap<>();
                        params.put("camera_code", caremaCode);
                        String url = "";
                        // Hour checks post start_time, end_time and event_type to DO_CHECK_BATCH.
                        // Every other unit posts weekStart and weekEnd to CHECK_WGTC_BATCH, as
                        // returnTime does.
                        if ("hour".equals(timeType)) {
                            params.put("start_time", startTime);
                            params.put("end_time", endTime);
                            params.put("event_type", eventType);
                            url = ServerAddress.DO_CHECK_BATCH;
                        } else {
                            params.put("weekStart", startTime);
                            params.put("weekEnd", endTime);
                            url = ServerAddress.CHECK_WGTC_BATCH;
                        }
                        HttpUtil.post(conent, url, params, new ResultCallback<NewModuleResponse>() {
                            @Override
                            public void onDataReceived(NewModuleResponse newModuleResponse) {
                                dissmissProgressDialog();
                                if (newModuleResponse.getStatus() == 200) {
                                    // Only a body reporting success posts a ChangeEvent with the
                                    // message "refreshMsgList" on the default EventBus, so
                                    // subscribers hear of a check only when it went through.
                                    if (newModuleResponse.getBody().isSuccess()) {
                                        isFlag = true;
                                        ChangeEvent event = new ChangeEvent();
                                        event.setMsg("refreshMsgList");
                                        EventBus.getDefault().post(event);
                                    } else {
                                        isFlag = false;
                                    }

                                } else {
                                    isFlag = false;
                                    Toast.makeText(ContextAllHelper.getAppContext(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int i) {
                                super.onError(i);
                                isFlag = false;
                                Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        //当输入时间大于日期区间
                        isFlag = false;
                    }
                }
            } else {
                //未保存角色
                isFlag = false;
            }
        } catch (ParseException | NumberFormatException e) {
            // Besides a bad end time, a NumberFormatException, such as one from a stored threshold
            // that is not an integer, also ends here.
            isFlag = false;
        }
        // The request above has not answered yet; the value returned is what isFlag held before,
        // or what this call set synchronously.
        return isFlag;
    }

    /**
     * Same check as returnCompare, without the log calls and without refusing an empty role list.
     * When no roles are stored, it goes straight to the time test and may post the batch check.
     */
    public static boolean returnCompare1(Activity conent, String caremaCode, String startTime, String endTime, String timeType, String eventType) {
        try {
            long findtime = 0;
            DateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            Date d1;
            if (endTime.length() == 19 && endTime.contains(" ")) {
                d1 = d.parse(endTime);
            } else {
                d1 = d.parse(endTime + " " + "23:59:59");
            }
            long curtime = d1.getTime();
            if ("hour".equals(timeType)) {
                calendar.add(Calendar.MINUTE, -Integer.parseInt(SPUtil.getString(conent, "paramValueHour")));
                findtime = calendar.getTimeInMillis();
            } else {
                calendar.add(Calendar.DATE, -Integer.parseInt(SPUtil.getString(conent, "paramValueWeek")));
                findtime = calendar.getTimeInMillis();
            }

            String mRoleList = SPUtil.getString(conent, "roleList");
            List<String> roleList = new ArrayList<>();
            if (!mRoleList.equals("")) {
                roleList = (List<String>) new Gson().fromJson(mRoleList, new TypeToken<List<String>>() {
                }.getType());
            }
            if (roleList.contains("区领导")) {
                //区领导
                isFlag = false;
            } else {
                if (findtime <= curtime) {
                    //当输入时间小于日期区间，调用巡检接口
                    Map<String, String> params = new HashMap<>();
                    params.put("camera_code", caremaCode);
                    String url = "";
                    if ("hour".equals(timeType)) {
                        params.put("start_time", startTime);
                        params.put("end_time", endTime);
                        params.put("event_type", eventType);
                        url = ServerAddress.DO_CHECK_BATCH;
                    } else {
                        params.put("weekStart", startTime);
                        params.put("weekEnd", endTime);
                        url = ServerAddress.CHECK_WGTC_BATCH;
                    }
                    HttpUtil.post(conent, url, params, new ResultCallback<NewModuleResponse>() {
                        @Override
                        public void onDataReceived(NewModuleResponse newModuleResponse) {
                            dissmissProgressDialog();
                            if (newModuleResponse.getStatus() == 200) {
                                if (newModuleResponse.getBody().isSuccess()) {
                                    isFlag = true;
                                    ChangeEvent event = new ChangeEvent();
                                    event.setMsg("refreshMsgList");
                                    EventBus.getDefault().post(event);
                                } else {
                                    isFlag = false;
                                }

                            } else {
                                isFlag = false;
                                Toast.makeText(ContextAllHelper.getAppContext(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int i) {
                            super.onError(i);
                            isFlag = false;
                            Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //当输入时间大于日期区间
                    isFlag = false;
                }
            }
        } catch (ParseException | NumberFormatException e) {
            isFlag = false;
        }
        // As in returnCompare, the value returned predates the completion of the request.
        return isFlag;
    }
}
