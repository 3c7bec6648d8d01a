/*
 * User type UserFactory creates for user right 3; package-private constructor.
 */
package com.drabefen.manager.model.user;

import com.drabefen.manager.model.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

public class ChairUser extends BaseUser {
  ChairUser(RoomUserInfo roomUserInfo) {
    super(roomUserInfo);
  }
}
