/*
 * Carries the settings of one room for a request: its id, name, verification mode, user limit and
 * two optional passwords, each paired with a flag. Fields are set one by one through setters and
 * read back through getters, and nothing here checks that a flag and its password agree.
 */
package com.drabefen.http.model;

public class ReqRoomInfo {

	private int roomId;

	private String roomName;

	/**
	 * The mode is kept as text rather than a number, so any value is stored unchecked.
	 */
	private String verifyMode; // String

	private int maxUserCount;

	/**
	 * This flag for the room password is held as a String, the same as ifChairPwd.
	 */
	private String ifRoomPwd; // String

	private String password;

	// 是否需要主席密码
	private String ifChairPwd; // String

	// 主席密码
	private String chairPassword;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getVerifyMode() {
		return verifyMode;
	}

	public void setVerifyMode(String verifyMode) {
		this.verifyMode = verifyMode;
	}

	public int getMaxUserCount() {
		return maxUserCount;
	}

	public void setMaxUserCount(int maxUserCount) {
		this.maxUserCount = maxUserCount;
	}

	public String getIfRoomPwd() {
		return ifRoomPwd;
	}

	public void setIfRoomPwd(String ifRoomPwd) {
		this.ifRoomPwd = ifRoomPwd;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIfChairPwd() {
		return ifChairPwd;
	}

	public void setIfChairPwd(String ifChairPwd) {
		this.ifChairPwd = ifChairPwd;
	}

	public String getChairPassword() {
		return chairPassword;
	}

	public void setChairPassword(String chairPassword) {
		this.chairPassword = chairPassword;
	}

	@Override
	public String toString() {
		// Lists all eight fields in their declaration order.
		return "ReqRoomInfo [roomId=" + roomId + ", roomName=" + roomName + ", verifyMode=" + verifyMode + ", maxUserCount=" + maxUserCount + ", ifRoomPwd="
				+ ifRoomPwd + ", password=" + password + ", ifChairPwd=" + ifChairPwd + ", chairPassword=" + chairPassword + "]";
	}

}
