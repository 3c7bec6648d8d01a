/*
 * Drives the native StartupRoomConfState flow that logs into a meeting room and passes its
 * callbacks to a single StartRoomListener. enterRoom (registered login) and joinRoom (guest login)
 * fill the cached LoginParam, set the current room, start the flow and post this object on the
 * Handler as a 60-second timeout. isEnter blocks a second start until a terminal callback, cancel
 * or the timeout clears it. onState records the latest stage and drops the timeout once the stage
 * passes 3. User cancel, session close, create failure and timeout all go through cancel(), which
 * exits the room and releases the flow only while the stage is 6 or less, and then report
 * onSessionClose.
 */
package com.drabefen.manager.premeeting;

import android.os.Handler;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;

/**
 * 管理进入房间的流程，并通过 StartRoomListener 通知结果；超时后自动取消
 */
public class HstStartRoomManager implements StartupRoomConfStateNotify, Runnable {

  private static HstStartRoomManager instance;

  /**
   * Only one listener is kept; every use is null-checked, so null silences all callbacks.
   */
  private StartRoomListener listener;

  /**
   * 手动登录房间的帐号
   */
  private String username;
  /**
   * 手动登录房间的密码
   */
  private String password;

  /**
   * 进入房间的超时时间（毫秒）
   */
  private final int timeout = 60 * 1000;

  private HstStartRoomManager() {
  }

  public static HstStartRoomManager getInstance() {
    if (instance == null) {
      instance = new HstStartRoomManager();
    }
    return instance;
  }

  public void setStartRoomListener(StartRoomListener listener) {
    this.listener = listener;
  }

  /**
   * 设置手动登录房间的帐号和密码
   *
   * @param un username
   * @param pw password
   */
  public void setLoginParam(String un, String pw) {
    this.username = un;
    this.password = pw;
  }

  /*
   以注册用户身份进入房间
   */
  public void enterRoom(RoomInfo roomInfo) {
    // A second call while an attempt is running is ignored.
    if (isEnter) {
      return;
    }
    isEnter = true;
    // Resets the stage so cancel() treats the new attempt as not yet past stage 6.
    state = 0;
    LoginParam param = ConfDataContainer.getInstance().getLoginInfoFromCache();
    // Comes from setLoginParam; if that was never called, null overwrites the cached user name and
    // password.
    param.lastUserName = username;
    param.userPassword = password;
    // 注册用户
    param.userLoginType = 1;
    param.loginWithUnRegister = false;
    param.loginRoomID = roomInfo.roomID;
    // Clears any room password left from an earlier attempt; enterRoomByPassword supplies one if
    // the server asks.
    param.roomPassword = null;
    ConfDataContainer.getInstance().setLoginInfoToCache(param);
    ConfDataContainer.getInstance().setCurrentRoomInfo(roomInfo);

    // An existing flow object is reused but rebound to this manager's callbacks.
    if (startupRoomConfState == null) {
      initStartupRoomConfState();
    } else {
      startupRoomConfState.initAction(this);
    }

    startupRoomConfState.startupMeetingRoom();
    // Schedules run() after 60 000 ms; onState above 3 or any terminal callback removes it.
    handler.postDelayed(this, timeout);
  }

  private StartupRoomConfState startupRoomConfState;
  private int state = 0;
  // 避免重复开启StartupRoomConfState
  private boolean isEnter = false;

  /**
   * Creates a new flow object bound to this manager; release it with destroyStartupRoomConfState
   * when done.
   */
  public void initStartupRoomConfState() {
    startupRoomConfState = new StartupRoomConfState();
    startupRoomConfState.initAction(this);
  }

  /**
   * 进入会议
   *
   * @param roomInfo 要进入的房间信息
   */
  public void joinRoom(RoomInfo roomInfo, String lastNickName) {
    if (isEnter) {
      return;
    }
    isEnter = true;
    state = 0;
    LoginParam param = ConfDataContainer.getInstance().getLoginInfoFromCache();
    // 非注册用户
    param.userLoginType = 2;
    param.loginWithUnRegister = true;
    param.loginRoomID = roomInfo.roomID;
    param.lastNickName = lastNickName;
    param.roomPassword = null;
    ConfDataContainer.getInstance().setCurrentRoomInfo(roomInfo);
    ConfDataContainer.getInstance().setLoginInfoToCache(param);
    ConfDataContainer.getInstance().saveLoginParamFromCache();
    if (startupRoomConfState == null) {
      initStartupRoomConfState();
    }
    startupRoomConfState.startupMeetingRoom();
    handler.postDelayed(this, timeout);
  }


  /**
   * 输入房间密码后调用此函数继续进入房间流程
   *
   * @param password room pwd
   */
  public void enterRoomByPassword(String password) {
    // Called after inputRoomPassword; it neither sets isEnter nor reposts the timeout, so the
    // resumed attempt ends only through the flow's callbacks.
    LoginParam param = ConfDataContainer.getInstance().getLoginInfoFromCache();
    param.roomPassword = password;
    ConfDataContainer.getInstance().setLoginInfoToCache(param);
    ConfDataContainer.getInstance().saveLoginParamFromCache();
    if (startupRoomConfState == null) {
      initStartupRoomConfState();
    }
    startupRoomConfState.startupMeetingRoomWhenInputRoomPassWord();
  }


  /**
   * 取消进入房间
   */
  public void cancel() {
    isEnter = false;
    handler.removeCallbacks(this);
    // Example: at stage 7 only the flag and timeout are cleared, and the flow object is kept.
    if (startupRoomConfState != null && state <= 6) {
      ConfDataContainer.getInstance().exitMeetingRoom();
      startupRoomConfState.cancelStartup();
      destroyStartupRoomConfState();
    }
  }

  /**
   * 用完startupRoomConfState后记得调用此方法释放资源
   */
  public void destroyStartupRoomConfState() {
    if (startupRoomConfState != null) {
      startupRoomConfState.release();
      // Nulling the field makes the next enterRoom or joinRoom build a fresh flow.
      startupRoomConfState = null;
    }
  }

  @Override
  public void onUserCancel() {
    System.out.println("MyStartupRoomConfStateNotify: OnUserCancel");
    handler.removeCallbacks(this);
    isEnter = false;

    // 取消操作
    cancel();

    // A user cancel is reported to the listener as onSessionClose, the same as a closed or failed
    // session.
    if (listener != null){
      listener.onSessionClose();
    }
  }

  @Override
  public void onSessionClosed() {
    System.out.println("MyStartupRoomConfStateNotify: OnSessionClosed");
    handler.removeCallbacks(this);
    isEnter = false;

    // session关闭，结束进入房间的操作
    cancel();

    if (listener != null){
      listener.onSessionClose();
    }
  }

  @Override
  public void onSessionCreateFailed() {
    System.out.println("MyStartupRoomConfStateNotify: OnSessionCreateFailed");
    handler.removeCallbacks(this);
    isEnter = false;

    // session 创建失败，结束进入房间的操作
    cancel();

    if (listener != null){
      listener.onSessionClose();
    }
  }

  @Override
  public void onState(int state) {
    // Stored for cancel(); once the stage exceeds 3 the attempt can no longer time out.
    this.state = state;

    if (state > 3){
      handler.removeCallbacks(this);
    }

    System.out.println("MyStartupRoomConfStateNotify: OnState=" + state);

    if (listener != null){
      listener.onState(state);
    }
  }

  @Override
  public void inputRoomPassword(String errorInfo) {
    System.out.println("MyStartupRoomConfStateNotify: InputRoomPassword");
    handler.removeCallbacks(this);
    // Clears the flag without cancelling the flow, so enterRoomByPassword can continue it.
    isEnter = false;

    // 通知监听者输入房间密码
    if (listener != null){
      listener.inputRoomPassword(errorInfo);
    }
  }

  @Override
  public void onNeedUpdate(boolean untreated, String strExtraInfo, String[] strPartnerID) {
    System.out.println("MyStartupRoomConfStateNotify: OnNeedUpdate");

    if (startupRoomConfState == null) {
      initStartupRoomConfState();
    }

    // Chooses "update later" automatically so room entry continues; the update flags and partner
    // ids are not used.
    startupRoomConfState.startupMeetingRoomWhenUpdateLater();
  }

  @Override
  public void onActionResult(int result) {
    // The final result ends the attempt, but the flow object is not released here.
    isEnter = false;
    handler.removeCallbacks(this);

    if (listener != null){
      listener.onActionResult(result);
    }
  }

  private Handler handler = new Handler();

  // 登录房间超时
  @Override
  public void run() {
    // The timeout tears down the attempt the same way as cancel(), then reports a session close.
    cancel();
    if (listener != null){
      listener.onSessionClose();
    }
  }

  /**
   * Implemented by the caller; methods are invoked only when a listener is set.
   */
  public interface StartRoomListener {
    void inputRoomPassword(String errorInfo);

    void onSessionClose();

    void onState(int state);

    void onActionResult(int result);
  }
}
