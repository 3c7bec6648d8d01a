/*
 * Keeps one process-wide, ordered list of share beans that every method reads and changes through
 * static calls, so all callers see the same tabs. Lookups scan the list by id, type or show flag.
 * Showing goes through setShowById, which the type and received-screen variants both call, and it
 * sets the flag on every bean at once. getDataBlock turns the current order into RoomWndState
 * blocks. The list is copy-on-write, so the for-each scans run on a snapshot and do not fail when
 * another thread changes the list.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared items of the room's data area, in tab order; at most one of them is shown (active).
 */
public class ShareBeanManager {

    /**
     * Copy-on-write: each add or remove copies the array, which suits a short tab list that is
     * read far more often than it is changed.
     */
    private static final List<BaseShareBean> beans = new CopyOnWriteArrayList<>();

    public static void add(BaseShareBean bean) {
        // Ids are unique: a bean whose id is already present is ignored, and the first bean keeps
        // its tab position.
        if (getById(bean.getId()) == null) {
            beans.add(bean);
        }
    }

    public static void remove(long id) {
        BaseShareBean bean = getById(id);
        if (bean != null) {
            beans.remove(bean);
        }
    }

    public static void removeByType(RoomWndState.DataType type) {
        beans.removeAll(getByType(type));
    }

    public static void clear() {
        beans.clear();
    }

    public static boolean isEmpty() {
        return beans.isEmpty();
    }

    /**
     * Returns the live list itself, so changes made through it change the manager's state.
     */
    public static List<BaseShareBean> getBeans() {
        return beans;
    }

    public static BaseShareBean getById(long id) {
        for (BaseShareBean bean : beans) {
            if (bean.getId() == id) {
                return bean;
            }
        }
        return null;
    }

    public static BaseShareBean getBeanByIndex(int index) {
        return index >= 0 && index < beans.size() ? beans.get(index) : null;
    }

    public static List<BaseShareBean> getByType(RoomWndState.DataType type) {
        List<BaseShareBean> list = new ArrayList<>();
        for (BaseShareBean bean : beans) {
            if (bean.getType() == type) {
                list.add(bean);
            }
        }
        return list;
    }

    /** Index of the bean in the tab order, -1 when it is not there. */
    public static int findSubByObject(BaseShareBean bean) {
        return beans.indexOf(bean);
    }

    /** Shows the bean of the id and hides all others. */
    public static void setShowById(long id) {
        for (BaseShareBean bean : beans) {
            // Sets every bean, not only the target, so an id that is not present leaves all beans
            // hidden.
            bean.setShow(bean.getId() == id);
        }
    }

    /** Shows the first bean of the type and hides all others. */
    public static void setShowByType(RoomWndState.DataType type) {
        List<BaseShareBean> list = getByType(type);
        if (!list.isEmpty()) {
            setShowById(list.get(0).getId());
        }
    }

    public static long getShowId() {
        for (BaseShareBean bean : beans) {
            if (bean.isShow()) {
                return bean.getId();
            }
        }
        // 0 means no bean is shown; getActiveIndex reports the same case as -1.
        return 0L;
    }

    public static int getActiveIndex() {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isShow()) {
                return i;
            }
        }
        return -1;
    }

    public static RoomWndState.DataType getActiveType() {
        int index = getActiveIndex();
        return index < 0 ? RoomWndState.DataType.DATA_TYPE_NONE : beans.get(index).getType();
    }

    /** The received screen share (id 1 or 3), or null. */
    public static VncShareBean getVncRecvBean() {
        for (BaseShareBean bean : beans) {
            // The first screen share in tab order whose id is not ID_SEND (2).
            if (bean instanceof VncShareBean && bean.getId() != VncShareBean.ID_SEND) {
                return (VncShareBean) bean;
            }
        }
        return null;
    }

    public static void removeVncRecvBean() {
        VncShareBean bean = getVncRecvBean();
        if (bean != null) {
            beans.remove(bean);
        }
    }

    public static void setVncRecvShow() {
        VncShareBean bean = getVncRecvBean();
        if (bean != null) {
            setShowById(bean.getId());
        }
    }

    /** The tab area's data blocks: one per bean, in tab order. */
    public static RoomWndState.DataBlock[] getDataBlock() {
        RoomWndState.DataBlock[] blocks = new RoomWndState.DataBlock[beans.size()];
        for (int i = 0; i < blocks.length; i++) {
            BaseShareBean bean = beans.get(i);
            blocks[i] = new RoomWndState.DataBlock();
            blocks[i].dataType = bean.getType().getValue();
            // The tab position is stored as a byte; three beans get pos 0, 1 and 2, each with its
            // own id and type value.
            blocks[i].pos = (byte) i;
            blocks[i].dataID = bean.getId();
        }
        return blocks;
    }
}
