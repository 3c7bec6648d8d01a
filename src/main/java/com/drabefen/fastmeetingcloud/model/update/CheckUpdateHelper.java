/*
 * Keeps a persisted "update available" flag through ShareUtil under separate keys for the
 * public-cloud server and private servers; ServerManager.isCurFMServer picks the key that each
 * call reads or writes.
 */
package com.drabefen.fastmeetingcloud.model.update;

import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.util.ShareUtil;

/**
 * 检测是否有升级
 */
public class CheckUpdateHelper {
    /**
     * 私有云
     */
    private static final String XML_PRIVATE_UPDATABLE = "private_updatable";

    /**
     * 公有云
     */
    private static final String XML_CLOUD_UPDATABLE = "cloud_updatable";

    /**
     * 是否有升级
     * true : 有升级
     * false : 无升级
     */
    public static boolean isUpdatable() {
        if (ServerManager.getInstance().isCurFMServer()) {
            // An unset key reads as false, so a flag never written means no update.
            return ShareUtil.getBoolean(HstApplication.getContext(), XML_CLOUD_UPDATABLE, false);
        } else {
            return ShareUtil.getBoolean(HstApplication.getContext(), XML_PRIVATE_UPDATABLE, false);
        }
    }

    /**
     * 设置是否有升级
     * true : 有升级
     * false : 无升级
     */
    public static void setUpdatable(boolean updatable) {
        // Only the key for the current server kind is written, so the other kind's flag keeps its
        // value.
        if (ServerManager.getInstance().isCurFMServer()) {
            ShareUtil.setShare(HstApplication.getContext(), XML_CLOUD_UPDATABLE, updatable);
        } else {
            ShareUtil.setShare(HstApplication.getContext(), XML_PRIVATE_UPDATABLE, updatable);
        }
    }
}
