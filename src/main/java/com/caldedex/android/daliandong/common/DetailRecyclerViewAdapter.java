/*
 * Shows one tile per room on a floor: the room name, a short collection date taken from the first
 * resident's jcTime, and up to sixteen category icons summarising all residents of that room.
 * setData supplies the rooms together with the role, neighborhood, floor and id context, replacing
 * the list and refreshing. onBindViewHolder derives the icons from every PersonList, compacts them
 * and fills the holder's image views in a fixed order. Clicking a tile opens
 * PersonFloorInfoActivity with that context through the hosting activity and waits for a result.
 */
package com.caldedex.android.daliandong.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.datacollect.CommunityPersonListActivity;
import com.caldedex.android.daliandong.functions.datacollect.PersonFloorInfoActivity;
import com.caldedex.android.daliandong.network.vo.PersonList;
import com.caldedex.android.daliandong.network.vo.RoomList;
import com.caldedex.android.daliandong.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setData copies the caller's rooms into it, so later changes to the
     * caller's list do not show up here.
     */
    private List<RoomList> detailInfoList = new ArrayList<>();
    private Context context;
    private CommunityPersonListActivity activity;
    private String roleId;
    private String floor;
    private String neighborhoods;
    /**
     * unitId is not set by the constructor, so it stays null until setData first runs.
     */
    private String neiId, buildingId, unitId;

    public DetailRecyclerViewAdapter(Context context, String roleId, String neighborhoods, String floor, String neiId, String buildingId) {
        this.context = context;
        // The context must be a CommunityPersonListActivity, otherwise this cast throws
        // ClassCastException; it is kept so the click handler can call startActivityForResult on
        // it.
        activity = (CommunityPersonListActivity) context;
        this.roleId = roleId;
        this.floor = floor;
        this.neighborhoods = neighborhoods;
        this.neiId = neiId;
        this.buildingId = buildingId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and FirstHolder, whatever the viewType.
        return new FirstHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] resId;
        // Declared final because the click listener created below captures it to read that room's
        // number.
        final RoomList roomList = detailInfoList.get(position);
        FirstHolder firstHolder = (FirstHolder) holder;
        firstHolder.mTvFloorName.setText(roomList.getRoomNoName());
        // An empty person list clears and hides mTvTime.
        if (roomList.getPersonList().size() > 0) {
            // 判断 是否有采集时间 有采集时间显示
            if (roomList.getPersonList().get(0).getJcTime() != null && !roomList.getPersonList().get(0).getJcTime().equals("")) {
                firstHolder.mTvTime.setVisibility(View.VISIBLE);
                // Takes the text between the first '-' and the first space, so for a yyyy-MM-dd
                // HH:mm value s is MM-dd; jcTime must have a '-' before a space, or substring
                // throws.
                String s = roomList.getPersonList().get(0).getJcTime().substring(roomList.getPersonList().get(0).getJcTime().indexOf("-") + 1, roomList.getPersonList().get(0).getJcTime().indexOf(" "));
                // MM-dd becomes MM月dd日, and the next step removes only the month's leading zero,
                // while the day keeps its own.
                String time = s.replace("-", "月") + "日";
                if (time.startsWith("0")) {
                    time = time.substring(1, time.length());
                }
                firstHolder.mTvTime.setText(time);
            } else {
                firstHolder.mTvTime.setText("");
                firstHolder.mTvTime.setVisibility(View.GONE);
            }
        } else {
            firstHolder.mTvTime.setText("");
            firstHolder.mTvTime.setVisibility(View.GONE);
        }
        // Sixteen fixed slots, one per category, each zero until set; several residents of the
        // same category still fill only one slot, so each icon appears at most once per room.
        resId = new int[16];
        for (PersonList personList : roomList.getPersonList()) {
            //判断成年人(男)
            if (!TextUtils.isEmpty(personList.getSex()) && personList.getSex().equals("0") && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) >= 18 && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) < 60) {

                // Sex "0" or "1" together with age picks exactly one of six slots: 18 to 59 is
                // adult, 60 or more is elderly, under 18 is child; a non-numeric pAge makes
                // Integer.parseInt throw, and an empty sex or age sets none of the six.
                resId[0] = R.mipmap.ic_man_person;
            }
            //判断成年人(女)
            if (!TextUtils.isEmpty(personList.getSex()) && personList.getSex().equals("1") && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) >= 18 && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) < 60) {
                resId[1] = R.mipmap.ic_woman_person;
            }
            //判断老人(男)
            if (!TextUtils.isEmpty(personList.getSex()) && personList.getSex().equals("0") && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) >= 60) {
                resId[2] = R.mipmap.ic_lr_man;
            }
            //判断老人(女)
            if (!TextUtils.isEmpty(personList.getSex()) && personList.getSex().equals("1") && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) >= 60) {
                resId[3] = R.mipmap.ic_lr_woman;
            }
            //判断小孩(男)
            if (!TextUtils.isEmpty(personList.getSex()) && personList.getSex().equals("0") && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) < 18) {
                resId[4] = R.mipmap.ic_boy;
            }
            //判断小孩（女）
            if (!TextUtils.isEmpty(personList.getSex()) && personList.getSex().equals("1") && !TextUtils.isEmpty(personList.getPAge()) && Integer.parseInt(personList.getPAge()) < 18) {
                resId[5] = R.mipmap.ic_girl;
            }
            //判断残疾
            if (!TextUtils.isEmpty(personList.getIsDisability()) && personList.getIsDisability().equals("Y")) {
                // Each flag slot below is set only by the exact value "Y"; empty, null or any
                // other value leaves the slot zero.
                resId[6] = R.mipmap.ic_cjry;
            }

            //判断低保
            if (!TextUtils.isEmpty(personList.getLowInsured()) && personList.getLowInsured().equals("Y")) {
                resId[7] = R.mipmap.ic_dbry;
            }

            //判断留守
            if (!TextUtils.isEmpty(personList.getIfLd()) && personList.getIfLd().equals("Y")) {
                resId[8] = R.mipmap.ic_ldry_person;
            }

            //判断服刑
            if (!TextUtils.isEmpty(personList.getIfCz()) && personList.getIfCz().equals("Y")) {
                resId[9] = R.mipmap.ic_fwcz;
            }

            //判断刑满释放
            if (!TextUtils.isEmpty(personList.getIfSf()) && personList.getIfSf().equals("Y")) {
                resId[10] = R.mipmap.ic_xmsf_person;
            }

            //判断高专
            if (!TextUtils.isEmpty(personList.getIfGz()) && personList.getIfGz().equals("Y")) {
                resId[11] = R.mipmap.ic_gz;
            }

            //判断社区矫正
            if (!TextUtils.isEmpty(personList.getIfJz()) && personList.getIfJz().equals("Y")) {
                resId[12] = R.mipmap.ic_sqjz_person;
            }

            if (!TextUtils.isEmpty(personList.getIfZa()) && personList.getIfZa().equals("Y")) {
                resId[13] = R.mipmap.ic_jsbry;
            }

            //判断吸毒
            if (!TextUtils.isEmpty(personList.getIfXd()) && personList.getIfXd().equals("Y")) {
                resId[14] = R.mipmap.ic_jd;
            }

            //判断安置帮教
            if (!TextUtils.isEmpty(personList.getIfAz()) && personList.getIfAz().equals("Y")) {
                resId[15] = R.mipmap.ic_azb;
            }

        }
        // First pass counts the set slots so the result array can be sized exactly.
        int l = 0;
        for (int i : resId) {
            if (i != 0) {
                l++;
            }
        }
        int[] imgIdResult = new int[l];
        l = 0;
        // Second pass copies the set ids in slot order; e.g. with only slots 1 and 6 set, l ends
        // at 2 and imgIdResult holds the woman and disability icons in that order.
        for (int i : resId) {
            if (i != 0) {
                imgIdResult[l] = i;
                l++;
            }
        }

        // The first l image views are set; the rest are cleared.
        for (int i = 0; i < firstHolder.mIvImgs.length; i++) {
            // Views past the icon count are cleared explicitly, since a recycled holder would
            // otherwise still show the previous room's icons.
            if (i < imgIdResult.length) {
                firstHolder.mIvImgs[i].setImageResource(imgIdResult[i]);
            } else {
                firstHolder.mIvImgs[i].setImageDrawable(null);
            }
        }
//点击事件
        firstHolder.mLLView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A room with an empty room number only gets a snackbar and never opens the detail
                // screen.
                if (TextUtils.isEmpty(roomList.getRoomNo())) {
                    SnackBarUtils.showSnackBar(firstHolder.mTvFloorName, "此住户房间号为空");

                } else {
                    // unitId is whatever the last setData passed, and null if setData has not run.
                    Log.i("detail", roleId + "  " + neighborhoods + "   " + floor + "    " + roomList.getRoomNo() + "   " + neiId + "   " + buildingId + "   " + unitId);
                    Intent intent = new Intent(context, PersonFloorInfoActivity.class);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("neighborhoods", neighborhoods);
                    intent.putExtra("floor", floor);
                    intent.putExtra("roomNo", roomList.getRoomNo());
                    intent.putExtra("neiId", neiId);
                    intent.putExtra("buildingId", buildingId);
                    intent.putExtra("unitId", unitId);
                    // Request code 100 is what the hosting activity receives back in
                    // onActivityResult when the detail screen returns.
                    activity.startActivityForResult(intent, 100);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the internal list, which changes only through setData.
        return detailInfoList.size();
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; its fields are
     * filled by ButterKnife.bind in the constructor.
     */
    class FirstHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_floor_name)
        TextView mTvFloorName;
        @BindView(com.raltaro.zhps.R.id.tv_time)
        TextView mTvTime;
        @BindView(com.raltaro.zhps.R.id.ll_view)
        LinearLayout mLLView;
        @BindView(com.raltaro.zhps.R.id.tv)
        TextView tv;
        /**
         * The order of these ids sets which image view receives the first, second and later
         * compacted icons.
         */
        @BindViews({R.id.iv_img8, R.id.iv_img10, R.id.iv_img14, R.id.iv_img15, R.id.iv_img7, R.id.iv_img16, R.id.iv_img2, R.id.iv_img4,
                R.id.iv_img6, R.id.iv_img3, R.id.iv_img12, R.id.iv_img13, R.id.iv_img9, R.id.iv_img5, R.id.iv_img11, R.id.iv_img1})
        ImageView[] mIvImgs;

        public FirstHolder(View itemView) {
            super(itemView);
            // Binding must finish here, before onBindViewHolder touches any of the annotated
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The context fields are overwritten on every call, so any tile clicked afterwards sends the
     * new values, including for rows bound before the call.
     */
    public void setData(List<RoomList> datas, String unitId, String roleId, String neighborhoods, String floor, String neiId, String buildingId) {
        this.roleId = roleId;
        this.floor = floor;
        this.neighborhoods = neighborhoods;
        this.neiId = neiId;
        this.buildingId = buildingId;
        this.unitId = unitId;
        // Clearing and refilling keeps the adapter's own list instance, and notifyDataSetChanged
        // then rebinds every visible row.
        detailInfoList.clear();
        detailInfoList.addAll(datas);
        notifyDataSetChanged();
    }
}
