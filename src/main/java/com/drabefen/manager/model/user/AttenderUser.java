/*
 * User type UserFactory creates for user right 2; package-private constructor.
 */
package com.drabefen.manager.model.user;

import com.drabefen.manager.model.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

public class AttenderUser extends BaseUser {

  AttenderUser(RoomUserInfo roomUserInfo) {
    super(roomUserInfo);
  }
}
