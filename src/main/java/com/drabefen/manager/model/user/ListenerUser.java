/*
 * User type UserFactory creates for user right 1 and any unknown right.
 */
package com.drabefen.manager.model.user;

import com.drabefen.manager.model.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

public class ListenerUser extends BaseUser {

  ListenerUser(RoomUserInfo roomUserInfo) {
    super(roomUserInfo);
  }
}
