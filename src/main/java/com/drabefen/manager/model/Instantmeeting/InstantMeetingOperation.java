/*
 * Holds one shared, observable store of the company directory for inviting people to an instant
 * meeting: company users, the department tree, groups, favourites and the current invite
 * selection. Users arrive in batches through addCompanyUserData. The finishing call removes the
 * local user and invalid IDs, applies online states from InstantMeetingModel and rolls user counts
 * up the department tree into depUserNumber. setDepartmentData must run before that finishing
 * call, or no counts are built. companyUserData and selectUserData are guarded by one static lock,
 * and updateCompanyUserState pushes each single state change to observers.
 */
package com.drabefen.manager.model.Instantmeeting;

import android.util.SparseIntArray;

import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.beans.GroupDto;
import com.drabefen.nativeapi.adaptor.OnlineUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Vector;

public class InstantMeetingOperation extends Observable {

    /**
     * Static lock shared by all code paths that touch companyUserData or selectUserData, including
     * the favourite refresh in getCollectionUserData.
     */
    private static final Object companyUserDataLock = new Object();

    private DepartmentResultDto.SubDepartments subDepartments;
    private CompanyUserInfo localUser;

    private List<GroupDto.GroupInfo> groupData;

    /**
     * Directory of company users, kept in a Vector; once a batch is processed it no longer holds
     * the local user.
     */
    private List<CompanyUserInfo> companyUserData = new Vector<>();

    private List<CompanyUserInfo> collectionUserData = new ArrayList<>();

    /**
     * Department ID mapped to its user count, sub-departments included; filled by
     * statisticsDepartment and read through getDepUserNumberByID.
     */
    private Map<Integer, Integer> depUserNumber = new HashMap<>();


    /**
     * Users picked for the invitation; the addSelectUserData methods keep it to at most 100
     * entries and skip user IDs already present.
     */
    private ArrayList<CompanyUserInfo> selectUserData = new ArrayList<>();

    /**
     * Set to true by both addSelectUserData methods, even when they refuse to add, and set back to
     * false only by clearSelectUserData, release or the setter.
     */
    private Boolean selectState = false;

    private static InstantMeetingOperation instance;

    public static final String TYPE_EXTERNAL = "External";

    public static final String TYPE_GROUP = "Group";

    public static final String TYPE_COLLECTION = "Collection";

    private InstantMeetingOperation() {

    }

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static InstantMeetingOperation getInstance() {
        if (instance == null) {
            synchronized (InstantMeetingOperation.class) {
                if (instance == null) {
                    instance = new InstantMeetingOperation();
                }
            }
        }
        return instance;

    }


    public CompanyUserInfo getLocalUser() {
        return localUser;
    }

    public void setLocalUser(CompanyUserInfo localUser) {
        this.localUser = localUser;
    }

    public DepartmentResultDto.SubDepartments getDepartmentData() {
        return subDepartments;
    }

    public void setDepartmentData(DepartmentResultDto.SubDepartments subDepartments) {
        this.subDepartments = subDepartments;
    }


    public void setCollectionUserData(List<CompanyUserInfo> collectionUserData) {
        this.collectionUserData = collectionUserData;
    }

    /**
     * 获取收藏列表，并且获取在线状态
     */
    public List<CompanyUserInfo> getCollectionUserData(boolean isSetCurrentStatus) {

        /*
         * 根据联系人中的在线状态，获取收藏列表中的用户在线信息
         */
        if (isSetCurrentStatus) {
            // Each favourite takes the meeting state of the company user with the same userId;
            // favourites with no match keep their old state, and the stored list itself is changed
            // and returned.
            synchronized (companyUserDataLock) {
                for (CompanyUserInfo collEntity : collectionUserData) {
                    for (CompanyUserInfo userEntity : companyUserData) {
                        if (collEntity.getUserId() == userEntity.getUserId()) {
                            collEntity.setMeetingState(userEntity.isMeetingState());
                            break;
                        }
                    }
                }
            }
        }
        return collectionUserData;
    }

    /**
     * 用最新的在线状态刷新传入的用户列表
     */
    public ArrayList<CompanyUserInfo> updateUserDataState(List<CompanyUserInfo> meetingUserInfoList) {
        // Same userId matching as the favourite refresh, applied in place to the caller's list;
        // the cast on return requires the caller to pass an ArrayList, otherwise it throws
        // ClassCastException.
        synchronized (companyUserDataLock) {
            /* 根据总list中在线状态，获得群聊聊天列表中的所有聊天用户在线信息 */
            for (CompanyUserInfo collEntity : meetingUserInfoList) {
                for (CompanyUserInfo userEntity : companyUserData) {
                    if (collEntity.getUserId() == userEntity.getUserId()) {
                        collEntity.setMeetingState(userEntity.isMeetingState());
                        break;
                    }
                }
            }
            return (ArrayList) meetingUserInfoList;
        }
    }

    /**
     * 邀请好友中获得分组的数据源
     */
    public List<GroupDto.GroupInfo> getGroupData() {
        // Returns a new list holding only entries of type TYPE_GROUP, or an empty list when no
        // group data has been set.
        List<GroupDto.GroupInfo> groupDatas = new ArrayList<GroupDto.GroupInfo>();
        if (groupData != null) {
            for (GroupDto.GroupInfo groupInfo : groupData) {
                if (groupInfo.getType().equals(TYPE_GROUP)) {
                    groupDatas.add(groupInfo);
                }
            }
        }
        return groupDatas;
    }

    public void setGroupData(List<GroupDto.GroupInfo> groupData) {
        this.groupData = groupData;
    }

    /**
     * 获取构建组织架构数据源
     */
    public List<CompanyUserInfo> getCompanyUserData() {
        // Returns the live list, not a copy; the lock covers only reading the reference, not the
        // caller's later iteration.
        synchronized (companyUserDataLock) {
            return companyUserData;
        }

    }

    public void clearCompanyUserData() {
        synchronized (companyUserDataLock) {
            companyUserData.clear();
        }
    }

    public ArrayList<CompanyUserInfo> getSelectUserData() {
        synchronized (companyUserDataLock) {
            return selectUserData;
        }
    }

    public void setSelectState(Boolean selectState) {
        this.selectState = selectState;
    }

    public Boolean getSelectState() {
        return selectState;
    }

    /**
     * 清空被选中数据 selectUserData
     */
    public void clearSelectUserData() {
        // Clearing the selection also resets selectState; removing users one by one does not.
        selectState = false;
        synchronized (companyUserDataLock) {
            selectUserData.clear();
        }
    }

    /**
     * 移除被选中的数据
     */
    public void removeSelectUserData(CompanyUserInfo userInfo) {
        synchronized (companyUserDataLock) {
            // Removes only the first entry with the same userId; the break right after remove is
            // required, since continuing a for-each over an ArrayList after removing throws
            // ConcurrentModificationException.
            for (CompanyUserInfo selectUser : selectUserData) {
                if (selectUser.getUserId() == userInfo.getUserId()) {
                    selectUserData.remove(selectUser);
                    break;
                }
            }
        }

    }

    /**
     * 移除被选中的数据
     */
    public void removeSelectUserData(List<CompanyUserInfo> userInfoList) {
        synchronized (companyUserDataLock) {
            for (CompanyUserInfo selectInfo : selectUserData) {
                Logger.info("KCH123", "选择的数据有" + selectInfo.getDisplayName());
            }
            // Each input user removes at most one matching selected entry, and the break again
            // ends the inner loop before it can iterate a modified list.
            for (CompanyUserInfo userInfo : userInfoList) {
                for (CompanyUserInfo selectUser : selectUserData) {
                    if (selectUser.getUserId() == userInfo.getUserId()) {
                        Logger.info("KCH123", "移除的数据" + selectUser.getDisplayName());
                        selectUserData.remove(selectUser);
                        break;
                    }
                }
            }
        }

    }

    /**
     * 邀请好友
     *
     * @return 已选用户超过100人时返回false
     */
    public boolean addSelectUserData(CompanyUserInfo userInfo) {
        selectState = true;
        synchronized (companyUserDataLock) {
            // A user whose ID is already selected counts as success and is not added again.
            for (CompanyUserInfo selectUser : selectUserData) {
                if (userInfo.getUserId() == selectUser.getUserId()) {
                    return true;
                }
            }
            // Example: with 99 selected the new user is added, making 100, and true is returned;
            // with 100 selected, 100 + 1 exceeds the cap and the method falls through to false.
            if (selectUserData.size() + 1 <= 100) {
                if (!selectUserData.contains(userInfo)) {
                    selectUserData.add(userInfo);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * 选中分组会议
     *
     * @description :排除已选择的用户
     */
    public boolean addSelectUserData(List<CompanyUserInfo> userInfos) {
        selectState = true;
        // Removes already-selected users from the caller's own list through the iterator, even
        // when the method later returns false; the list must therefore support Iterator.remove.
        Iterator<CompanyUserInfo> iterator = userInfos.iterator();
        /*
         * 去重
         */
        synchronized (companyUserDataLock) {
            while (iterator.hasNext()) {
                CompanyUserInfo collEntity = iterator.next();
                for (CompanyUserInfo userEntity : selectUserData) {
                    if (collEntity.getUserId() == userEntity.getUserId()) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // All or nothing after deduplication: with 95 selected, 5 new users are all added,
            // while 6 would make 101 and none are added.
            if (selectUserData.size() + userInfos.size() <= 100) {
                // When nothing is selected yet, the deduplicated list is appended as it is;
                // otherwise each entry is added only if equals finds no match.
                if (selectUserData.isEmpty()) {
                    selectUserData.addAll(userInfos);
                } else {
                    for (CompanyUserInfo collEntity : userInfos) {
                        if (!selectUserData.contains(collEntity)) {
                            selectUserData.add(collEntity);
                        }

                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 设置user数据源
     */
    public void addCompanyUserData(List<CompanyUserInfo> userInfo, String userId, boolean isFinish) {
        if (companyUserData == null) {
            companyUserData = new Vector<>();
        }
        synchronized (companyUserDataLock) {
            // userId must be a decimal integer; a non-numeric value throws NumberFormatException
            // before the batch is appended.
            int mSelfID = Integer.parseInt(userId);
            // Each call appends, so users build up across calls until clearCompanyUserData or
            // release empties the list.
            companyUserData.addAll(userInfo);
            // The first user whose ID equals the local ID becomes localUser and leaves the
            // directory; the break keeps the for-each from continuing after the removal.
            for (CompanyUserInfo userEntity : companyUserData) {
                if (userEntity.getUserId() == mSelfID) {
                    localUser = userEntity;
                    companyUserData.remove(userEntity);
                    break;
                }
            }
        }
        // Counts are rebuilt only on the finishing call and only if the department tree is already
        // set; otherwise depUserNumber keeps its previous values.
        if (isFinish) {
            synchronized (companyUserDataLock) {
                if (companyUserData != null && subDepartments != null) {
                    processingEndSteps();
                }
            }
        }
    }

    /**
     * 获取userTree中含有的会议用户，并统计每个部门含有的用户数目
     */
    private void processingEndSteps() {
        // Maps department ID to its number of direct users; SparseIntArray.get returns 0 for
        // missing keys.
        SparseIntArray map = new SparseIntArray();
        if (companyUserData != null && subDepartments != null) {
            // Without a local user the ID stays 0, and such users are already removed by the
            // non-positive ID check.
            long mSelfID = 0;
            if (localUser != null) {
                mSelfID = localUser.getUserId();
            }
            /*
             * 设置在线状态并统计部门人数
             */
            HashMap<Long, OnlineUserInfo> onlineMap = InstantMeetingModel.getInstance().getOnlineMap();
            // Walks backwards so that remove(i) only shifts entries that have already been
            // visited.
            for (int i = companyUserData.size() - 1; i >= 0; i--) {
                CompanyUserInfo userEntity = companyUserData.get(i);
                if (mSelfID == userEntity.getUserId() || userEntity.getUserId() <= 0) {
                    companyUserData.remove(i);
                } else {
                    // Users missing from the online map keep their current meeting state.
                    if (onlineMap != null) {
                        OnlineUserInfo user = onlineMap.get(userEntity.getUserId());
                        if (user != null) {
                            userEntity.setMeetingState(user.getUserState());
                        }
                    }
                    /*
                     * 根据部门Id，统计部门中的人数
                     */
                    int value = map.get(userEntity.getDepId());
                    // Because a missing key reads as 0, both branches store value + 1; for
                    // example, the first user of department 7 stores 1 and the second stores 2.
                    if (value == 0) {
                        map.put(userEntity.getDepId(), 1);
                    } else {
                        map.put(userEntity.getDepId(), value + 1);
                    }
                }

            }

            statisticsDepartment(subDepartments, map);
        }


    }

    /**
     * 得到部门的人数,部门人数包括子部门人数叠加
     */
    private int statisticsDepartment(DepartmentResultDto.SubDepartments dep, SparseIntArray map) {
        // A department's total is its direct count plus the totals of all sub-departments, and
        // every visited department is recorded, including those with zero. Example: department 1
        // has 2 direct users and sub-departments 2 with 3 users and 3 with none, and department 3
        // has a sub-department 4 with 1 user; this gives 4→1, 3→1, 2→3 and 1→6.
        if (dep == null)
            return 0;

        int c = map.get(dep.getDepId());
        if (dep.getSubDepartments() != null) {
            for (DepartmentResultDto.SubDepartments subDep : dep.getSubDepartments()) {
                c = c + statisticsDepartment(subDep, map);
            }
        }
        depUserNumber.put(dep.getDepId(), c);
        return c;
    }

    /**
     * 得到部门人数
     */
    public int getDepUserNumberByID(int depID) {
        // Returns 0 for an ID that has no count and for any ID before the first count is built.
        if (depUserNumber.isEmpty()) {
            return 0;
        } else {
            return null == depUserNumber.get(Integer.valueOf(depID)) ? 0 : depUserNumber.get(Integer.valueOf(depID));
        }
    }

    /**
     * 监听成员变化
     */
    public void updateCompanyUserState(OnlineUserInfo user) {
        // Only the first user with that ID is updated, and observers receive that user object
        // while the lock is still held; no notification is sent if the ID is unknown.
        synchronized (companyUserDataLock) {
            for (CompanyUserInfo userEntity : companyUserData) {
                if (userEntity.getUserId() == user.getUserId()) {
                    userEntity.setMeetingState(user.getUserState());
                    setChanged();
                    notifyObservers(userEntity);
                    break;
                }
            }
        }
    }

    /**
     * 递归获取部门及其子部门中的所有用户
     */
    public ArrayList<CompanyUserInfo> queryAllChildByParentId(ArrayList<CompanyUserInfo> companyUserBeans, DepartmentResultDto.SubDepartments dep) {
        // Adds the department's direct users, then recurses into each sub-department, so parent
        // users come before child users in the caller's list; the recursion re-enters the same
        // lock, which Java monitors allow.
        synchronized (companyUserDataLock) {
            if (dep != null) {
                for (CompanyUserInfo userEntity : companyUserData) {
                    if (dep.getDepId() == userEntity.getDepId()) {
                        companyUserBeans.add(userEntity);
                    }
                }

                if (dep.getSubDepartments() != null) {
                    for (DepartmentResultDto.SubDepartments subDep : dep.getSubDepartments()) {
                        queryAllChildByParentId(companyUserBeans, subDep);
                    }
                }
            }
            return companyUserBeans;
        }

    }

    /**
     * 根据类别查询组/联系人/邀请码/或者收藏列表中的会议成员
     */
    public List<GroupDto.GroupInfo> queryGroupByType(String type) {
        // Exact, case-sensitive match on the type string; returns an empty list when no group data
        // is set.
        List<GroupDto.GroupInfo> groupInfos = new ArrayList<GroupDto.GroupInfo>();
        if (groupData != null) {
            for (GroupDto.GroupInfo groupInfo : groupData) {
                if (groupInfo.getType().equals(type)) {
                    groupInfos.add(groupInfo);
                }
            }
        }
        return groupInfos;
    }

    /**
     * 根据部门ID，查询部门中的用户
     */
    public List<CompanyUserInfo> queryUserByDepartmentID(int id) {
        // Builds a new list under the lock, so the caller can iterate the result freely.
        List<CompanyUserInfo> companyUsers = new ArrayList<CompanyUserInfo>();
        synchronized (companyUserDataLock) {
            if (companyUserData != null) {
                for (CompanyUserInfo companyUserInfo : companyUserData) {
                    if (companyUserInfo.getDepId() == id) {
                        companyUsers.add(companyUserInfo);
                    }
                }
            }
        }
        return companyUsers;
    }

    /**
     * Linear scan of the favourites by user ID, done without taking the lock.
     */
    public boolean isCollected(long id) {
        if (collectionUserData != null) {
            for (CompanyUserInfo userInfo : collectionUserData) {
                if (id == userInfo.getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据UserID
     */
    public CompanyUserInfo queryUserByID(long id) {
        // Returns the first user with that ID, or null; this scan does not take the lock.
        CompanyUserInfo userInfo = null;
        if (companyUserData != null) {
            for (CompanyUserInfo companyUserInfo : companyUserData) {
                if (companyUserInfo.getUserId() == id) {
                    userInfo = companyUserInfo;
                    return userInfo;

                }
            }
        }
        return userInfo;
    }


    public Map<Integer, Integer> getDepUserNumber() {
        return depUserNumber;
    }



    /**
     * Empties the lists and map in place instead of dropping them, so lists handed in through
     * setGroupData and setCollectionUserData are emptied too; localUser is left as it is.
     */
    public void release() {
        subDepartments = null;
        selectState = false;
        if (companyUserData != null) {
            companyUserData.clear();
        }
        if (groupData != null) {
            groupData.clear();
        }
        if (selectUserData != null) {
            selectUserData.clear();
        }
        if (collectionUserData != null) {
            collectionUserData.clear();
        }
        if (depUserNumber!=null){
            depUserNumber.clear();
        }

    }
}
