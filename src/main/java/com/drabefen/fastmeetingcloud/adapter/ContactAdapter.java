/*
 * Shows a company contact list in a RecyclerView, built from one mixed list: users first, then
 * sub-departments, then an optional Integer total. Each row's view type comes from the class of
 * its element. onBindViewHolder stores each row's position as the itemView tag, and the click and
 * check listeners read that tag back to find their element. In check mode the staff and department
 * checkboxes add users to, or remove them from, the selection shared through the
 * InstantMeetingOperation singleton. A department box acts on every user returned for that
 * department. The suppressGroupCheck flag keeps the adapter's own setChecked calls from running
 * the department listener.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 用户在线状态
     */
    private static final int USER_OFFLINE = 0;
    /**
     * Compared with isMeetingState() in onBindStaffViewHolder; any other value matches no case, so
     * no status image is set.
     */
    private static final int USER_ONLINE = 1;
    private static final int USER_ON_MEETING = 2;

    /**
     * Values returned by getItemViewType and tested in onCreateViewHolder and onBindViewHolder to
     * choose the layout and the binder.
     */
    public static final int ITEM_USER_INFO = 48;
    public static final int ITEM_DEPARTMENT_INFO = 49;

    /**
     * Type for any element that is neither a user nor a department, which in practice is the
     * trailing Integer total.
     */
    public static final int ITEM_ALL_USER_NUM = 50;

    private Context context;
    /**
     * Users come before departments, and the optional total comes last; this order is the row
     * order on screen.
     */
    private List<Object> content;
    /**
     * Selection mode: when true, staff and department rows show checkboxes, and a staff row click
     * toggles its box instead of reporting a click.
     */
    private boolean isCheck = false;
    /**
     * Department elements whose group box was checked successfully; an element is added only once,
     * and it is removed when the box is unchecked or the add is refused.
     */
    private List<Object> integers;

    private OnItemClickListener onItemClickListener;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Set to true around setChecked calls made by the adapter itself, so the department listener
     * returns early and leaves the selection unchanged.
     */
    private boolean suppressGroupCheck = false;

    /**
     * Users only, with no count row; a null list gives an empty adapter.
     */
    public ContactAdapter(Context context, List<CompanyUserInfo> sonUsers) {
        content = new ArrayList<>();
        this.context = context;
        integers = new ArrayList<>();
        if (sonUsers != null) {
            content.addAll(sonUsers);
        }
    }

    /**
     * Appends allNum as a final Integer element, shown as the footer "共N人"; for example, 3 users
     * and allNum 3 give four rows, and the last one reads 共3人.
     */
    public ContactAdapter(Context context, List<CompanyUserInfo> sonUsers, int allNum) {
        content = new ArrayList<>();
        this.context = context;
        integers = new ArrayList<>();
        if (sonUsers != null) {
            content.addAll(sonUsers);
        }
        content.add(allNum);
    }


    /**
     * Users followed by departments, with no count row; either list may be null.
     */
    public ContactAdapter(Context context, List<CompanyUserInfo> sonUsers, List<DepartmentResultDto.SubDepartments> sonDepartments) {
        content = new ArrayList<>();
        this.context = context;
        integers = new ArrayList<>();
        if (sonUsers != null) {
            content.addAll(sonUsers);
        }
        if (sonDepartments != null) {
            content.addAll(sonDepartments);
        }
    }

    /**
     * Users, then departments, then allNum as the last row.
     */
    public ContactAdapter(Context context, List<CompanyUserInfo> sonUsers, List<DepartmentResultDto.SubDepartments> sonDepartments, int allNum) {
        content = new ArrayList<>();
        this.context = context;
        integers = new ArrayList<>();
        if (sonUsers != null) {
            content.addAll(sonUsers);
        }
        if (sonDepartments != null) {
            content.addAll(sonDepartments);
        }
        content.add(allNum);
    }


    /**
     * Sets the mode before the full rebind, so every row is bound again with checkboxes shown or
     * hidden.
     */
    public void notifyDataSetChanged(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by instanceof; for content [user, department, 5], positions 0, 1 and
        // 2 give 48, 49 and 50.
        if (content.get(position) instanceof CompanyUserInfo) {
            return ITEM_USER_INFO;
        }
        if (content.get(position) instanceof DepartmentResultDto.SubDepartments) {
            return ITEM_DEPARTMENT_INFO;
        }
        return ITEM_ALL_USER_NUM;
    }

    /**
     * Rebuilds content in the same users, departments, total order and always appends allNum; it
     * does not notify the RecyclerView, so the caller must refresh the list afterwards.
     */
    public void updateData(List<DepartmentResultDto.SubDepartments> sonDepartment, List<CompanyUserInfo> sonUsers, Integer allNum) {
        content.clear();
        if (sonUsers != null) {
            content.addAll(sonUsers);
        }
        if (sonDepartment != null) {
            content.addAll(sonDepartment);
        }
        content.add(allNum);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_USER_INFO) {
            // The parent is passed only for layout params; attachToRoot is false because the
            // RecyclerView adds the row itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff, parent, false);
            return new ViewHolderAboutStaff(view);
        } else if (viewType == ITEM_DEPARTMENT_INFO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department, parent, false);
            return new ViewHolderAboutDepartment(view);
        } else {
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_all_user_num, parent, false);
            return new ViewHolerAboutAllNum(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holders' click and check listeners read this tag to find the element, so it must be
        // set before anything else on every bind.
        holder.itemView.setTag(position);
        if (getItemViewType(position) == ITEM_USER_INFO) {
            onBindStaffViewHolder(holder, position);
        } else if (getItemViewType(position) == ITEM_DEPARTMENT_INFO) {
            onBindDepartmentViewHolder(holder, position);
        } else {
            onBindAllNumViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    public void onBindStaffViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAboutStaff viewHolderAboutStaff = (ViewHolderAboutStaff) holder;
        CompanyUserInfo companyUserInfo = (CompanyUserInfo) content.get(position);
        viewHolderAboutStaff.contactsStaffName.setText(companyUserInfo.getDisplayName());
        // The collection icon is shown when the user is collected.
        boolean collected = InstantMeetingOperation.getInstance().isCollected(companyUserInfo.getUserId());
        if (collected) {
            viewHolderAboutStaff.contactsMycollectionIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the row layout keeps the icon's space whether or not
            // the user is collected.
            viewHolderAboutStaff.contactsMycollectionIcon.setVisibility(View.INVISIBLE);
        }

        if (isCheck) {
            viewHolderAboutStaff.addUserView.setVisibility(View.VISIBLE);
            // The box reflects whether this user object is in the shared selection list;
            // contains() relies on CompanyUserInfo's equals.
            if (InstantMeetingOperation.getInstance().getSelectUserData().contains(content.get(position))) {
                viewHolderAboutStaff.addUserView.setChecked(true);
            } else {
                viewHolderAboutStaff.addUserView.setChecked(false);
            }
        } else {
            viewHolderAboutStaff.addUserView.setVisibility(View.GONE);
        }


        switch (companyUserInfo.isMeetingState()) {
            case USER_OFFLINE:
                viewHolderAboutStaff.contactsStaffStatus.setImageResource(R.drawable.state_offline);
                break;
            case USER_ONLINE:
                viewHolderAboutStaff.contactsStaffStatus.setImageResource(R.drawable.state_online);
                break;
            case USER_ON_MEETING:
                viewHolderAboutStaff.contactsStaffStatus.setImageResource(R.drawable.state_meeting);
                break;
        }
    }

    public void onBindAllNumViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolerAboutAllNum viewHolerAboutAllNum = (ViewHolerAboutAllNum) holder;
        // A total of 0 hides the text; any other value is shown with the 共/人 wording, so 12 reads
        // 共12人.
        if (((Integer) content.get(position)) == 0) {
            viewHolerAboutAllNum.allNum.setVisibility(View.GONE);
        } else {
            viewHolerAboutAllNum.allNum.setText("共" + content.get(position) + "人");
        }
    }

    public void onBindDepartmentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAboutDepartment viewHolderAboutDepartment = (ViewHolderAboutDepartment) holder;
        DepartmentResultDto.SubDepartments subDepartments = (DepartmentResultDto.SubDepartments) content.get(position);
        viewHolderAboutDepartment.contactsDepartmentName.setText(subDepartments.getDepName());
        // The count in parentheses comes from getDepUserNumberByID, not from the department
        // object; for example, 8 reads "(8)".
        viewHolderAboutDepartment.departmentNumber.setText("(" + InstantMeetingOperation.getInstance().getDepUserNumberByID(subDepartments.getDepId()) + ")");

        if (isCheck) {
            viewHolderAboutDepartment.addGroupView.setVisibility(View.VISIBLE);
            // Decides whether the box shows as checked, which happens only when every user under
            // the department is already selected; see selectAllPerson.
            boolean selectAllPerson = selectAllPerson(content.get(position));
            // Setting this flag before setChecked keeps the department listener from adding or
            // removing users while a row is only being redrawn.
            suppressGroupCheck = true;
            if (selectAllPerson) {
                viewHolderAboutDepartment.addGroupView.setChecked(true);
            } else {
                viewHolderAboutDepartment.addGroupView.setChecked(false);
            }
            suppressGroupCheck = false;
        } else {
            viewHolderAboutDepartment.addGroupView.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the bound element and its view type, so the caller can tell a user click from a
         * department click.
         */
        void onItemClick(Object atomicInfo, int viewType);
    }

    public interface OnItemCheckListener {
        /**
         * Called after each change to the selection, without details; the listener reads the new
         * state from InstantMeetingOperation.
         */
        void onCheckChange();
    }

    /**
     * The whole row reports clicks in every mode, and the checkbox selects or deselects all users
     * under the department.
     */
    class ViewHolderAboutDepartment extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView contactsDepartmentName;
        LinearLayout itemDepartment;
        CheckBox addGroupView;
        TextView departmentNumber;
        View view;

        public ViewHolderAboutDepartment(View view) {
            super(view);
            if (view == null) {
                return;
            }
            findView(view);
            this.view = view;
            this.view.setOnClickListener(this);
            // The listener is attached once per holder and finds its department through the
            // itemView tag when it runs, so it always acts on the row's latest bind.
            addGroupView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (suppressGroupCheck) {
                    return;
                }
                // The work is posted to the main thread through HandlerUtils, so the selection
                // change and the callback run after the checked-change callback has returned.
                HandlerUtils.postToMain(() -> {
                ArrayList<CompanyUserInfo> users = new ArrayList<>();
                // queryAllChildByParentId fills the given list with the users under this
                // department, and that result is used as the list from here on.
                users = InstantMeetingOperation.getInstance().queryAllChildByParentId(users, (DepartmentResultDto.SubDepartments) content.get((Integer) view.getTag()));
                if (isChecked) {
                    // If adding the users would go past the selection limit, a warning dialog is
                    // shown and the box is unchecked without running this listener again.
                    boolean isSuccess = InstantMeetingOperation.getInstance().addSelectUserData(users);
                    if (!isSuccess) {
                        showImKnowDialog();
                        suppressGroupCheck = true;
                        addGroupView.setChecked(false);
                        suppressGroupCheck = false;
                        integers.remove(content.get((Integer) view.getTag()));
                    } else {
                        if (!integers.contains(content.get((Integer) view.getTag()))) {
                            integers.add(content.get((Integer) view.getTag()));
                        }
                    }
                } else {
                    // Removes every user under the department from the shared selection, including
                    // users selected earlier through their own rows.
                    InstantMeetingOperation.getInstance().removeSelectUserData(users);
                    integers.remove(content.get((Integer) view.getTag()));
                }
                // Called on every path, including a refused add, so the listener can redraw counts
                // or buttons from the current selection.
                if (onItemCheckListener != null) {
                    onItemCheckListener.onCheckChange();
                }
            });
            });
        }

        private void findView(View rootView) {
            contactsDepartmentName = rootView.findViewById(R.id.contacts_department_name);
            itemDepartment = rootView.findViewById(R.id.item_department_ll);
            addGroupView = rootView.findViewById(R.id.cb_add_group);
            departmentNumber = rootView.findViewById(R.id.tv_department_number);
        }

        @Override
        public void onClick(View v) {
            // Unlike the staff row, this click is reported even in check mode; only the checkbox
            // changes the selection.
            int position = (int) view.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(content.get(position), ContactAdapter.this.getItemViewType(position));
            }
        }
    }

    /**
     * The row layout itemStaff receives the clicks; in check mode a click toggles the box, and
     * otherwise it is reported through OnItemClickListener.
     */
    class ViewHolderAboutStaff extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView contactsStaffName;
        ImageView contactsStaffStatus;
        ImageView contactsMycollectionIcon;
        LinearLayout itemStaff;
        CheckBox addUserView;
        View view;

        private void findView(View rootView) {
            contactsStaffName = rootView.findViewById(R.id.contacts_staff_name);
            contactsStaffStatus = rootView.findViewById(R.id.contacts_staff_status);
            contactsMycollectionIcon = rootView.findViewById(R.id.contacts_my_collection_iv);
            itemStaff = rootView.findViewById(R.id.item_staff_ll);
            addUserView = rootView.findViewById(R.id.cb_add_user);
        }

        public ViewHolderAboutStaff(View view) {
            super(view);
            if (view == null) {
                return;
            }
            findView(view);
            this.view = view;
            itemStaff.setOnClickListener(this);
            // The box itself cannot be tapped, so row clicks in onClick are its only user input.
            addUserView.setClickable(false);
            addUserView.setOnCheckedChangeListener((buttonView, isChecked) -> HandlerUtils.postToMain(() -> {
                if (isChecked) {
                    // The single-user add returns false when the user is refused; the box is then
                    // unchecked and the over-limit dialog is shown.
                    boolean isSuccess = InstantMeetingOperation.getInstance().addSelectUserData((CompanyUserInfo) content.get((Integer) view.getTag()));
                    if (!isSuccess) {
                        showImKnowDialog();
                        addUserView.setChecked(false);
                    }
                } else {
                    InstantMeetingOperation.getInstance().removeSelectUserData((CompanyUserInfo) content.get((Integer) view.getTag()));
                }
                if (onItemCheckListener != null) {
                    onItemCheckListener.onCheckChange();
                }
            }));
        }

        @Override
        public void onClick(View v) {
            int position = (int) view.getTag();
            if (isCheck) {
                // Toggling the box runs its checked-change listener, which updates the shared
                // selection and notifies OnItemCheckListener.
                addUserView.setChecked(!addUserView.isChecked());
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(content.get(position), ContactAdapter.this.getItemViewType(position));
                }
            }
        }
    }

    /**
     * Holder for the footer row that shows the total.
     */
    class ViewHolerAboutAllNum extends RecyclerView.ViewHolder {
        TextView allNum;
        View view;

        public ViewHolerAboutAllNum(View view) {
            super(view);
            if (view == null) {
                return;
            }
            allNum = view.findViewById(R.id.item_all_user_num);
            this.view = view;
        }
    }

    private void showImKnowDialog() {
        new DoubleButtonDialog(context)
                .setTitle(context.getString(R.string.hst_warn))
                .hideLeftButton()
                .setContentData(context.getString(R.string.hst_contacts_over_limit))
                .setRightButtonColor(context.getResources().getColor(R.color.textcolor_3290f6))
                .setRightButtonText(context.getString(R.string.hst_i_know))
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void leftButtonClick(Dialog dialog) {

                    }
                }).initShow();
    }

    /**
     * Counts the department's users whose userId matches any selected user, stopping the inner
     * search at the first match. It returns true only when that count is non-zero and equals the
     * department size: 3 of 3 gives true, 2 of 3 gives false, and an empty department gives false.
     */
    private boolean selectAllPerson(Object object) {
        boolean allSelected = false;
        int count = 0;
        ArrayList<CompanyUserInfo> selectUserData = InstantMeetingOperation.getInstance().getSelectUserData();
        DepartmentResultDto.SubDepartments subDepartments = (DepartmentResultDto.SubDepartments) object;
        ArrayList<CompanyUserInfo> users = new ArrayList<>();
        users = InstantMeetingOperation.getInstance().queryAllChildByParentId(users, subDepartments);
        for (CompanyUserInfo info1 : users) {
            for (CompanyUserInfo info : selectUserData) {
                if (info1.getUserId() == info.getUserId()) {
                    count++;
                    break;
                }
            }
        }
        if (count != 0 && count == users.size()) {
            allSelected = true;
        }
        return allSelected;
    }

    /**
     * Finds the first user row with the same instance or userId and redraws only that row;
     * departments and the total are skipped, and no match means no refresh.
     */
    public void updateItem(CompanyUserInfo user) {
        if (content == null || content.isEmpty()) {
            return;
        }

        int index = -1;
        for (int i = 0; i < content.size(); i++) {
            Object object = content.get(i);
            if (!(object instanceof CompanyUserInfo)) {
                continue;
            }
            // The same instance already holds the new state, so only the redraw is needed.
            if (object == user) {
                index = i;
                break;
            }
            CompanyUserInfo info = (CompanyUserInfo) object;
            if (info.getUserId() == user.getUserId()) {
                // A different object with the same userId has its meeting state copied into the
                // stored object, so the rebind shows the new status icon.
                info.setMeetingState(user.isMeetingState());
                index = i;
                break;
            }
        }

        if (index != -1) {
            notifyItemChanged(index);
        }
    }
}
