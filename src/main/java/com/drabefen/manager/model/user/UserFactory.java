/*
 * Maps a room user's userRight to a BaseUser subclass: 1 gives ListenerUser, 2 AttenderUser, 3
 * ChairUser.
 */
package com.drabefen.manager.model.user;

import com.drabefen.log.Logger;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

public class UserFactory {

  private static final String TAG = "UserFactory";

  public BaseUser createUser(RoomUserInfo info) {

    switch (info.userRight) {
      case 1:
        return new ListenerUser(info);
      case 2:
        return new AttenderUser(info);
      case 3:
        return new ChairUser(info);

      default:
        break;
    }

    // Unknown rights, such as 0 or 4, are logged as an error but still get a ListenerUser, so
    // createUser does not return null.
    Logger.error(TAG, "create User return null, userRight = " + info.userRight);
    return new ListenerUser(info);
  }
}
