/*
 * Shows a grid or list of channel tiles, each with an icon and a name, and turns a tap on a tile
 * into an action. setData stores the response bean and redraws. getItemCount and onBindViewHolder
 * read the channel list in its body, and each tile's view type equals its position, so the click
 * listener made in onCreateViewHolder knows which entry it belongs to. handleClickAction first
 * checks stored login and real-name flags and shows a notice dialog when one fails. For native
 * links it then opens LawyersListActivity directly, or for ZHSF_038 it first fetches a second
 * channel list and lets the user pick from a bottom dialog. The progress dialog, the bottom dialog
 * and the two lists filled from that fetch are fields shared by the click path and the network
 * callback.
 */
package com.garrenex.law.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.law.R;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.ui.LawyersListActivity;
import com.garrenex.law.utils.BottomDialog1;
import com.garrenex.law.utils.DialogListItem1;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.law.utils.ImageLoadUtil;
import com.garrenex.law.utils.OnItemClickListener11;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.law.utils.SPUtil;
import com.garrenex.law.utils.ServerAddress;
import com.garrenex.law.utils.SnackBarUtils;
import com.garrenex.zhxl.videoplay.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes an Activity rather than a plain Context because the same object is used both to show
 * dialogs and to start LawyersListActivity. Nothing is shown until setData supplies a bean whose
 * body holds a channel list; until then the adapter reports zero items and ignores taps.
 */
public class LawMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private String type="";
    /**
     * Sent as the userId extra on every LawyersListActivity launch. It comes from setData, not
     * from the SPUtil "userId" value that the login gate in handleClickAction reads, so the two
     * can differ.
     */
    private String userId="";
    /**
     * Last bean passed to setData. It is null until the first call, and getItemCount and
     * handleClickAction treat a null bean, a null body or a null channel list as an empty list.
     */
    private NewModuleBean data;
    /**
     * Refilled on each successful ZHSF_038 response: first cleared, then one wrapper object is
     * appended per channel received, so after a response with 4 channels it holds 4 entries.
     */
    private List<DialogListItem1> mList=new ArrayList<>();
    /**
     * Copies of the channels from the last successful ZHSF_038 response, in the order the server
     * sent them. The bottom dialog is given this list as its items. It is cleared only at the
     * start of a status-200 refill, so a failed or non-200 request leaves the previous contents in
     * place.
     */
    private ArrayList<DialogListItem1.BodyBean.ChannelListBean> list = new ArrayList<>();
    /**
     * Holds the most recently built bottom dialog. A new one is built on each successful response
     * instead of reusing the old one.
     */
    private BottomDialog1 mBottomDialog;
    /**
     * Created lazily by showProgressDialog and reused for every later request, so this adapter
     * owns at most one spinner at a time.
     */
    protected ProgressDialog mProgDialog;
    /**
     * Only keeps the activity. Lists, data and ids keep their initial values until setData and the
     * click paths change them.
     */
    public LawMainAdapter(Activity context) {
        this.context=context;
    }


    /**
     * Inflates one tile per call. Because getItemViewType returns the position, viewType here
     * equals the position of the tile being created, and the listener keeps that value. For
     * example, the tile at position 2 is created with viewType 2, and a tap on it later reads
     * channel entry 2. The row is inflated with attachToRoot false because RecyclerView attaches
     * the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // 为ViewHolder关联布局


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_module_item1, parent, false);
        /*
         * 实现条目点击监听
         * */
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里的viewType就是上面传递过来的viewType值的
                handleClickAction(v, viewType);

            }
        });
        // The ViewHolder constructor runs the ButterKnife binding, so iconImg and nameTv are set
        // before onBindViewHolder ever touches them.
        return new ViewHolder(view);
    }

    /**
     * Fills a tile from the channel entry at its position. The cast always holds because
     * onCreateViewHolder only returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;

        // There is no null guard here. RecyclerView binds only positions below getItemCount, and
        // getItemCount already returns 0 when data, its body or its channel list is null.
        NewModuleBean.BodyBean.ChannelListBean bean =data.getBody().getChannelList().get(position);

        // Both views are set visible on every bind, so a bound tile shows its icon and name
        // whatever visibility the layout starts them with.
        myHolder.iconImg.setVisibility(View.VISIBLE);
        myHolder.nameTv.setVisibility(View.VISIBLE);
        // The icon value from the bean is passed unchanged to the shared ImageLoadUtil instance,
        // which puts the loaded image into iconImg.
        ImageLoadUtil.INSTANCE.loadImage(myHolder.iconImg,bean.getIcon());
        myHolder.nameTv.setText(bean.getName());


    }

    /**
     * Replaces the whole data set at once and calls notifyDataSetChanged. There is no diffing, so
     * every call rebinds all rows. Because view types equal positions, the new list's length also
     * decides how many view types exist. type and userId are stored with the data for later use by
     * the click handlers.
     */
    public void setData(NewModuleBean data, String type, String userId) {
        this.data = data;
        this.type = type;
        this.userId = userId;
        notifyDataSetChanged();
    }

    /**
     * Counts channel entries and returns 0 whenever data, its body or its channel list is null,
     * for example before the first setData call. A channel list of 5 entries gives 5 tiles.
     */
    @Override
    public int getItemCount() {
        if (data==null||data.getBody()==null||data.getBody().getChannelList()==null){
            return 0;
        }
        return data.getBody().getChannelList().size();
    }

    /**
     * Returning the position gives every tile its own view type. RecyclerView then reuses a holder
     * only for the same position, so the viewType captured in onCreateViewHolder stays a valid
     * index for that tile. With 8 entries there are 8 view types, 0 to 7.
     */
    @Override
    public int getItemViewType(int position) {
        // 可根据条目位置返回viewType，以便创建不同的ViewHolder
        return position;
    }

    /*
     * 在点击方法中，对不同ViewType进行了分别处理。
     * */
    private void handleClickAction(View v, int viewType) {
        // Runs on each tile tap, using viewType as the channel index. If there is no data set,
        // there is nothing to act on and the tap is ignored.
        if (data==null||data.getBody()==null||data.getBody().getChannelList()==null){
            return;
        }
        // viewType equals the tile's position (see getItemViewType), so this reads the same entry
        // that onBindViewHolder drew on the tile.
        NewModuleBean.BodyBean.ChannelListBean bean =data.getBody().getChannelList().get(viewType);
        // The login gate comes first. An entry whose Required_login is "Y", while SPUtil holds an
        // empty or null userId, shows the not-logged-in notice and stops. The flag is compared
        // with equals called on the bean's value, so Required_login must be non-null for every
        // entry. Any value other than "Y" lets the tap through even when nobody is logged in.
        if (bean.getRequired_login().equals("Y")&&TextUtils.isEmpty(SPUtil.getString("userId"))){
            showDialog();
            return;
        }
        // The second gate is reached only when the login gate passed. Need_right "Y" with an empty
        // stored isReal shows the real-name notice and stops. Any non-empty isReal passes whatever
        // its content. equals is called on both the bean's value and the stored string, so neither
        // may be null here.
        if (bean.getNeed_right().equals("Y")&&SPUtil.getString("isReal").equals("")){
            showDialog1();
            return;
        }
        // Only the NATIVE and UNDONE link types do anything. Any other link_type falls through
        // both branches and the tap has no effect. getLink_type must be non-null for the same
        // equals reason as the gates above.
        if (bean.getLink_type().equals(NewModuleBean.Operation_NATIVE)) {
            // A switch on a String compares with equals and throws NullPointerException on a null
            // value, so getCode must be non-null. A code not listed below matches no case and
            // nothing happens.
            switch (bean.getCode()) {
                // Unlike every other code, this one asks the server for a list of sub-channels and
                // lets the user pick one before any screen opens.
                case "ZHSF_038":
                    // The spinner stays up until the response arrives. It is dismissed on any
                    // status and on error.
                    showProgressDialog("");
                    // The request body holds a single field, SERVICE_TYPE, with the value
                    // FWLB_004. The callback is typed with DialogListItem1, and onDataReceived is
                    // handed a value of that type.
                    Map<String, String> map6 = new HashMap<>();
                    map6.put("SERVICE_TYPE", "FWLB_004");
                    HttpUtil.post(this, ServerAddress.SERVICE_PAGE_CHANNELLIST1, map6, new ResultCallback<DialogListItem1>() {
                        // Runs with the parsed response. Only status 200 builds and shows the
                        // dialog. On any other status only the progress dialog is dismissed.
                        @Override
                        public void onDataReceived(DialogListItem1 info) {
                            if (info.getStatus() == 200) {
                                // Both lists are emptied before filling, so a second ZHSF_038 tap
                                // replaces the previous response's items instead of appending to
                                // them.
                                mList.clear();
                                list.clear();
                                // Copies each received channel into a new bean, field by field.
                                // With a response of 3 channels the loop runs 3 times and list
                                // ends with 3 copies in server order. getBody and getChannelList
                                // are called again on every access, so both must be non-null
                                // whenever the status is 200.
                                for (int i = 0; i < info.getBody().getChannelList().size(); i++) {
                                    // This bean is the copy being built. It is a local declared
                                    // inside the callback and is separate from the tapped tile's
                                    // bean in handleClickAction.
                                    DialogListItem1.BodyBean.ChannelListBean bean = new DialogListItem1.BodyBean.ChannelListBean();
                                    bean.setId(info.getBody().getChannelList().get(i).getId());
                                    bean.setLink_type(info.getBody().getChannelList().get(i).getLink_type());
                                    bean.setName(info.getBody().getChannelList().get(i).getName());
                                    bean.setSort(info.getBody().getChannelList().get(i).getSort());
                                    bean.setIcon(info.getBody().getChannelList().get(i).getIcon());
                                    bean.setLink_url(info.getBody().getChannelList().get(i).getLink_url());
                                    bean.setRemark(info.getBody().getChannelList().get(i).getRemark());
                                    bean.setCode(info.getBody().getChannelList().get(i).getCode());
                                    bean.setRequired_login(info.getBody().getChannelList().get(i).getRequired_login());
                                    bean.setNeed_right(info.getBody().getChannelList().get(i).getNeed_right());
                                    // Each pass wraps the shared list in a new body and a new item
                                    // object and appends that wrapper to mList.
                                    DialogListItem1.BodyBean bean1=new DialogListItem1.BodyBean();
                                    list.add(bean);
                                    bean1.setChannelList(list);
                                    DialogListItem1 dialogListItem = new DialogListItem1();
                                    dialogListItem.setBody(bean1);
                                    mList.add(dialogListItem);
                                }
                                        // Built only after the loop has finished, so the dialog
                                        // receives the complete list. The title asks the user to
                                        // choose a category, and each pick is passed to the click
                                        // listener below.
                                        mBottomDialog = new BottomDialog1(context, 1, 0)
                                                .title("请选择分类")
                                                .addItems(list)
                                                .itemClick1(new OnItemClickListener11() {
                                                    // Receives the channel the user picked in the bottom
                                                    // dialog. The bean in this method is that picked
                                                    // item, not the tapped tile and not a loop copy.
                                                    @Override
                                                    public void click(DialogListItem1.BodyBean.ChannelListBean bean) {
                                                        // Every listed code, ZHSF_038 and ZHSF_001 to
                                                        // ZHSF_037, opens LawyersListActivity with the
                                                        // picked item's name as title, its id, and the
                                                        // adapter's userId. A picked code outside that set
                                                        // matches no case and nothing is launched.
                                                        switch (bean.getCode()) {
                                                            // A picked item carrying ZHSF_038 again navigates
                                                            // directly and does not start another fetch.
                                                            case "ZHSF_038":
                                                                Intent intent37 = new Intent(context, LawyersListActivity.class);
                                                                intent37.putExtra("title", bean.getName());
                                                                // userId is read from the adapter field at the
                                                                // moment of the pick, not when the request was sent,
                                                                // so a setData call in between changes the userId
                                                                // that is sent.
                                                                intent37.putExtra("userId", userId);
                                                                intent37.putExtra("id", bean.getId());
                                                                // context is an Activity, so startActivity can be
                                                                // called without adding FLAG_ACTIVITY_NEW_TASK,
                                                                // which a non-Activity context would need.
                                                                context.startActivity(intent37);
                                                                break;
                                                            case "ZHSF_001":
                                                                Intent intent = new Intent(context, LawyersListActivity.class);
                                                                intent.putExtra("title", bean.getName());
                                                                intent.putExtra("id", bean.getId());
                                                                intent.putExtra("userId", userId);
                                                                context.startActivity(intent);
                                                                break;
                                                            case "ZHSF_002":
                                                                Intent intent1 = new Intent(context, LawyersListActivity.class);
                                                                intent1.putExtra("title", bean.getName());
                                                                intent1.putExtra("userId", userId);
                                                                intent1.putExtra("id", bean.getId());
                                                                context.startActivity(intent1);
                                                                break;
                                                            case "ZHSF_003":
                                                                Intent intent2 = new Intent(context, LawyersListActivity.class);
                                                                intent2.putExtra("title", bean.getName());
                                                                intent2.putExtra("userId", userId);
                                                                intent2.putExtra("id", bean.getId());
                                                                context.startActivity(intent2);
                                                                break;
                                                            case "ZHSF_004":
                                                                Intent intent3 = new Intent(context, LawyersListActivity.class);
                                                                intent3.putExtra("title", bean.getName());
                                                                intent3.putExtra("userId", userId);
                                                                intent3.putExtra("id", bean.getId());
                                                                context.startActivity(intent3);
                                                                break;
                                                            case "ZHSF_005":
                                                                Intent intent4 = new Intent(context, LawyersListActivity.class);
                                                                intent4.putExtra("title", bean.getName());
                                                                intent4.putExtra("userId", userId);
                                                                intent4.putExtra("id", bean.getId());
                                                                context.startActivity(intent4);
                                                                break;
                                                            case "ZHSF_006":
                                                                Intent intent5 = new Intent(context, LawyersListActivity.class);
                                                                intent5.putExtra("title", bean.getName());
                                                                intent5.putExtra("userId", userId);
                                                                intent5.putExtra("id", bean.getId());
                                                                context.startActivity(intent5);
                                                                break;
                                                            case "ZHSF_007":
                                                                Intent intent6 = new Intent(context, LawyersListActivity.class);
                                                                intent6.putExtra("title", bean.getName());
                                                                intent6.putExtra("userId", userId);
                                                                intent6.putExtra("id", bean.getId());
                                                                context.startActivity(intent6);
                                                                break;
                                                            // From here on id is put before userId. Extras are
                                                            // looked up by key, so the order changes nothing for
                                                            // LawyersListActivity.
                                                            case "ZHSF_008":
                                                                Intent intent7 = new Intent(context, LawyersListActivity.class);
                                                                intent7.putExtra("title", bean.getName());
                                                                intent7.putExtra("id", bean.getId());
                                                                intent7.putExtra("userId", userId);
                                                                context.startActivity(intent7);
                                                                break;
                                                            case "ZHSF_009":
                                                                Intent intent8 = new Intent(context, LawyersListActivity.class);
                                                                intent8.putExtra("title", bean.getName());
                                                                intent8.putExtra("id", bean.getId());
                                                                intent8.putExtra("userId", userId);
                                                                context.startActivity(intent8);
                                                                break;
                                                            case "ZHSF_010":
                                                                Intent intent9 = new Intent(context, LawyersListActivity.class);
                                                                intent9.putExtra("title", bean.getName());
                                                                intent9.putExtra("id", bean.getId());
                                                                intent9.putExtra("userId", userId);
                                                                context.startActivity(intent9);
                                                                break;
                                                            case "ZHSF_011":
                                                                Intent intent10 = new Intent(context, LawyersListActivity.class);
                                                                intent10.putExtra("title", bean.getName());
                                                                intent10.putExtra("id", bean.getId());
                                                                intent10.putExtra("userId", userId);
                                                                context.startActivity(intent10);
                                                                break;
                                                            case "ZHSF_012":
                                                                Intent intent11 = new Intent(context, LawyersListActivity.class);
                                                                intent11.putExtra("title", bean.getName());
                                                                intent11.putExtra("id", bean.getId());
                                                                intent11.putExtra("userId", userId);
                                                                context.startActivity(intent11);
                                                                break;
                                                            case "ZHSF_013":
                                                                Intent intent12 = new Intent(context, LawyersListActivity.class);
                                                                intent12.putExtra("title", bean.getName());
                                                                intent12.putExtra("id", bean.getId());
                                                                intent12.putExtra("userId", userId);
                                                                context.startActivity(intent12);
                                                                break;
                                                            case "ZHSF_014":
                                                                Intent intent13 = new Intent(context, LawyersListActivity.class);
                                                                intent13.putExtra("title", bean.getName());
                                                                intent13.putExtra("id", bean.getId());
                                                                intent13.putExtra("userId", userId);
                                                                context.startActivity(intent13);
                                                                break;
                                                            // The title extra is the picked item's name as the
                                                            // server sent it, so the next screen's heading
                                                            // follows the dialog entry rather than the tapped
                                                            // tile.
                                                            case "ZHSF_015":
                                                                Intent intent14 = new Intent(context, LawyersListActivity.class);
                                                                intent14.putExtra("title", bean.getName());
                                                                intent14.putExtra("id", bean.getId());
                                                                intent14.putExtra("userId", userId);
                                                                context.startActivity(intent14);
                                                                break;
                                                            case "ZHSF_016":
                                                                Intent intent15 = new Intent(context, LawyersListActivity.class);
                                                                intent15.putExtra("title", bean.getName());
                                                                intent15.putExtra("id", bean.getId());
                                                                intent15.putExtra("userId", userId);
                                                                context.startActivity(intent15);
                                                                break;
                                                            case "ZHSF_017":
                                                                Intent intent16 = new Intent(context, LawyersListActivity.class);
                                                                intent16.putExtra("title", bean.getName());
                                                                intent16.putExtra("id", bean.getId());
                                                                intent16.putExtra("userId", userId);
                                                                context.startActivity(intent16);
                                                                break;
                                                            case "ZHSF_018":
                                                                Intent intent17 = new Intent(context, LawyersListActivity.class);
                                                                intent17.putExtra("title", bean.getName());
                                                                intent17.putExtra("id", bean.getId());
                                                                intent17.putExtra("userId", userId);
                                                                context.startActivity(intent17);
                                                                break;
                                                            case "ZHSF_019":
                                                                Intent intent18 = new Intent(context, LawyersListActivity.class);
                                                                intent18.putExtra("title", bean.getName());
                                                                intent18.putExtra("id", bean.getId());
                                                                intent18.putExtra("userId", userId);
                                                                context.startActivity(intent18);
                                                                break;
                                                            case "ZHSF_020":
                                                                Intent intent19 = new Intent(context, LawyersListActivity.class);
                                                                intent19.putExtra("title", bean.getName());
                                                                intent19.putExtra("id", bean.getId());
                                                                intent19.putExtra("userId", userId);
                                                                context.startActivity(intent19);
                                                                break;
                                                            case "ZHSF_021":
                                                                Intent intent20 = new Intent(context, LawyersListActivity.class);
                                                                intent20.putExtra("title", bean.getName());
                                                                intent20.putExtra("id", bean.getId());
                                                                intent20.putExtra("userId", userId);
                                                                context.startActivity(intent20);
                                                                break;
                                                            case "ZHSF_022":
                                                                Intent intent21 = new Intent(context, LawyersListActivity.class);
                                                                intent21.putExtra("title", bean.getName());
                                                                intent21.putExtra("id", bean.getId());
                                                                intent21.putExtra("userId", userId);
                                                                context.startActivity(intent21);
                                                                break;
                                                            case "ZHSF_023":
                                                                Intent intent22 = new Intent(context, LawyersListActivity.class);
                                                                intent22.putExtra("title", bean.getName());
                                                                intent22.putExtra("id", bean.getId());
                                                                intent22.putExtra("userId", userId);
                                                                context.startActivity(intent22);
                                                                break;
                                                            // The id passed on is the one copied from the
                                                            // response in the loop above, which is why the copy
                                                            // includes the id field.
                                                            case "ZHSF_024":
                                                                Intent intent23 = new Intent(context, LawyersListActivity.class);
                                                                intent23.putExtra("title", bean.getName());
                                                                intent23.putExtra("id", bean.getId());
                                                                intent23.putExtra("userId", userId);
                                                                context.startActivity(intent23);
                                                                break;
                                                            case "ZHSF_025":
                                                                Intent intent24 = new Intent(context, LawyersListActivity.class);
                                                                intent24.putExtra("title", bean.getName());
                                                                intent24.putExtra("id", bean.getId());
                                                                intent24.putExtra("userId", userId);
                                                                context.startActivity(intent24);
                                                                break;
                                                            case "ZHSF_026":
                                                                Intent intent25 = new Intent(context, LawyersListActivity.class);
                                                                intent25.putExtra("title", bean.getName());
                                                                intent25.putExtra("id", bean.getId());
                                                                intent25.putExtra("userId", userId);
                                                                context.startActivity(intent25);
                                                                break;
                                                            case "ZHSF_027":
                                                                Intent intent26 = new Intent(context, LawyersListActivity.class);
                                                                intent26.putExtra("title", bean.getName());
                                                                intent26.putExtra("id", bean.getId());
                                                                intent26.putExtra("userId", userId);
                                                                context.startActivity(intent26);
                                                                break;
                                                            case "ZHSF_028":
                                                                Intent intent27 = new Intent(context, LawyersListActivity.class);
                                                                intent27.putExtra("title", bean.getName());
                                                                intent27.putExtra("id", bean.getId());
                                                                intent27.putExtra("userId", userId);
                                                                context.startActivity(intent27);
                                                                break;
                                                            case "ZHSF_029":
                                                                Intent intent28 = new Intent(context, LawyersListActivity.class);
                                                                intent28.putExtra("title", bean.getName());
                                                                intent28.putExtra("id", bean.getId());
                                                                intent28.putExtra("userId", userId);
                                                                context.startActivity(intent28);
                                                                break;
                                                            case "ZHSF_030":
                                                                Intent intent29 = new Intent(context, LawyersListActivity.class);
                                                                intent29.putExtra("title", bean.getName());
                                                                intent29.putExtra("id", bean.getId());
                                                                intent29.putExtra("userId", userId);
                                                                context.startActivity(intent29);
                                                                break;
                                                            case "ZHSF_031":
                                                                Intent intent30 = new Intent(context, LawyersListActivity.class);
                                                                intent30.putExtra("title", bean.getName());
                                                                intent30.putExtra("id", bean.getId());
                                                                intent30.putExtra("userId", userId);
                                                                context.startActivity(intent30);
                                                                break;
                                                            case "ZHSF_032":
                                                                Intent intent31 = new Intent(context, LawyersListActivity.class);
                                                                intent31.putExtra("title", bean.getName());
                                                                intent31.putExtra("id", bean.getId());
                                                                intent31.putExtra("userId", userId);
                                                                context.startActivity(intent31);
                                                                break;
                                                            case "ZHSF_033":
                                                                Intent intent32 = new Intent(context, LawyersListActivity.class);
                                                                intent32.putExtra("title", bean.getName());
                                                                intent32.putExtra("id", bean.getId());
                                                                intent32.putExtra("userId", userId);
                                                                context.startActivity(intent32);
                                                                break;
                                                            case "ZHSF_034":
                                                                Intent intent33 = new Intent(context, LawyersListActivity.class);
                                                                intent33.putExtra("title", bean.getName());
                                                                intent33.putExtra("id", bean.getId());
                                                                intent33.putExtra("userId", userId);
                                                                context.startActivity(intent33);
                                                                break;
                                                            case "ZHSF_035":
                                                                Intent intent34 = new Intent(context, LawyersListActivity.class);
                                                                intent34.putExtra("title", bean.getName());
                                                                intent34.putExtra("id", bean.getId());
                                                                intent34.putExtra("userId", userId);
                                                                context.startActivity(intent34);
                                                                break;
                                                            case "ZHSF_036":
                                                                Intent intent35 = new Intent(context, LawyersListActivity.class);
                                                                intent35.putExtra("title", bean.getName());
                                                                intent35.putExtra("id", bean.getId());
                                                                intent35.putExtra("userId", userId);
                                                                context.startActivity(intent35);
                                                                break;
                                                            // Last code handled in the picker; any other picked
                                                            // code falls out of the switch without navigating.
                                                            case "ZHSF_037":
                                                                Intent intent36 = new Intent(context, LawyersListActivity.class);
                                                                intent36.putExtra("title", bean.getName());
                                                                intent36.putExtra("id", bean.getId());
                                                                intent36.putExtra("userId", userId);
                                                                context.startActivity(intent36);
                                                                break;
                                                        }

                                                    }
                                                });
                                        // The bottom dialog is shown first and the spinner
                                        // dismissed right after, so there is no moment with
                                        // neither on screen.
                                        mBottomDialog.show();

                                dissmissProgressDialog();
                            } else {
                                // For a non-200 status only the spinner goes away. No message is
                                // shown, unlike onError, and the lists keep their previous
                                // contents.
                                dissmissProgressDialog();
                            }
                        }

                        // Error path: the base handler runs first, then the spinner is dismissed
                        // and a short toast reports a data error. No dialog is built, and mList
                        // and list keep whatever the last successful response left in them.
                        @Override
                        public void onError(int errorCode) {
                            super.onError(errorCode);

                            dissmissProgressDialog();
                            Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                // ZHSF_001 to ZHSF_037 navigate at once, with no network call and no picker.
                // LawyersListActivity opens with the tile's name as title, its id, and the
                // adapter's userId.
                case "ZHSF_001":
                    Intent intent = new Intent(context, LawyersListActivity.class);
                    intent.putExtra("title", bean.getName());
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                    break;
                // ZHSF_002 to ZHSF_007 put userId before id. Extras are keyed by name, so the
                // order does not affect what the activity receives.
                case "ZHSF_002":
                    Intent intent1 = new Intent(context, LawyersListActivity.class);
                    intent1.putExtra("title", bean.getName());
                    intent1.putExtra("userId", userId);
                    intent1.putExtra("id", bean.getId());
                    context.startActivity(intent1);
                    break;
                case "ZHSF_003":
                    Intent intent2 = new Intent(context, LawyersListActivity.class);
                    intent2.putExtra("title", bean.getName());
                    intent2.putExtra("userId", userId);
                    intent2.putExtra("id", bean.getId());
                    context.startActivity(intent2);
                    break;
                case "ZHSF_004":
                    Intent intent3 = new Intent(context, LawyersListActivity.class);
                    intent3.putExtra("title", bean.getName());
                    intent3.putExtra("userId", userId);
                    intent3.putExtra("id", bean.getId());
                    context.startActivity(intent3);
                    break;
                case "ZHSF_005":
                    Intent intent4 = new Intent(context, LawyersListActivity.class);
                    intent4.putExtra("title", bean.getName());
                    intent4.putExtra("userId", userId);
                    intent4.putExtra("id", bean.getId());
                    context.startActivity(intent4);
                    break;
                case "ZHSF_006":
                    Intent intent5 = new Intent(context, LawyersListActivity.class);
                    intent5.putExtra("title", bean.getName());
                    intent5.putExtra("userId", userId);
                    intent5.putExtra("id", bean.getId());
                    context.startActivity(intent5);
                    break;
                case "ZHSF_007":
                    Intent intent6 = new Intent(context, LawyersListActivity.class);
                    intent6.putExtra("title", bean.getName());
                    intent6.putExtra("userId", userId);
                    intent6.putExtra("id", bean.getId());
                    context.startActivity(intent6);
                    break;
                // From ZHSF_008 on, id goes before userId, as in ZHSF_001. The launched screen
                // sees the same three extras either way.
                case "ZHSF_008":
                    Intent intent7 = new Intent(context, LawyersListActivity.class);
                    intent7.putExtra("title", bean.getName());
                    intent7.putExtra("id", bean.getId());
                    intent7.putExtra("userId", userId);
                    context.startActivity(intent7);
                    break;
                case "ZHSF_009":
                    Intent intent8 = new Intent(context, LawyersListActivity.class);
                    intent8.putExtra("title", bean.getName());
                    intent8.putExtra("id", bean.getId());
                    intent8.putExtra("userId", userId);
                    context.startActivity(intent8);
                    break;
                case "ZHSF_010":
                    Intent intent9 = new Intent(context, LawyersListActivity.class);
                    intent9.putExtra("title", bean.getName());
                    intent9.putExtra("id", bean.getId());
                    intent9.putExtra("userId", userId);
                    context.startActivity(intent9);
                    break;
                case "ZHSF_011":
                    Intent intent10 = new Intent(context, LawyersListActivity.class);
                    intent10.putExtra("title", bean.getName());
                    intent10.putExtra("id", bean.getId());
                    intent10.putExtra("userId", userId);
                    context.startActivity(intent10);
                    break;
                case "ZHSF_012":
                    Intent intent11 = new Intent(context, LawyersListActivity.class);
                    intent11.putExtra("title", bean.getName());
                    intent11.putExtra("id", bean.getId());
                    intent11.putExtra("userId", userId);
                    context.startActivity(intent11);
                    break;
                case "ZHSF_013":
                    Intent intent12 = new Intent(context, LawyersListActivity.class);
                    intent12.putExtra("title", bean.getName());
                    intent12.putExtra("id", bean.getId());
                    intent12.putExtra("userId", userId);
                    context.startActivity(intent12);
                    break;
                case "ZHSF_014":
                    Intent intent13 = new Intent(context, LawyersListActivity.class);
                    intent13.putExtra("title", bean.getName());
                    intent13.putExtra("id", bean.getId());
                    intent13.putExtra("userId", userId);
                    context.startActivity(intent13);
                    break;
                case "ZHSF_015":
                    Intent intent14 = new Intent(context, LawyersListActivity.class);
                    intent14.putExtra("title", bean.getName());
                    intent14.putExtra("id", bean.getId());
                    intent14.putExtra("userId", userId);
                    context.startActivity(intent14);
                    break;
                // Here bean is the tapped tile's entry read in handleClickAction. In the picker
                // cases above it is the item chosen in the bottom dialog.
                case "ZHSF_016":
                    Intent intent15 = new Intent(context, LawyersListActivity.class);
                    intent15.putExtra("title", bean.getName());
                    intent15.putExtra("id", bean.getId());
                    intent15.putExtra("userId", userId);
                    context.startActivity(intent15);
                    break;
                case "ZHSF_017":
                    Intent intent16 = new Intent(context, LawyersListActivity.class);
                    intent16.putExtra("title", bean.getName());
                    intent16.putExtra("id", bean.getId());
                    intent16.putExtra("userId", userId);
                    context.startActivity(intent16);
                    break;
                case "ZHSF_018":
                    Intent intent17 = new Intent(context, LawyersListActivity.class);
                    intent17.putExtra("title", bean.getName());
                    intent17.putExtra("id", bean.getId());
                    intent17.putExtra("userId", userId);
                    context.startActivity(intent17);
                    break;
                case "ZHSF_019":
                    Intent intent18 = new Intent(context, LawyersListActivity.class);
                    intent18.putExtra("title", bean.getName());
                    intent18.putExtra("id", bean.getId());
                    intent18.putExtra("userId", userId);
                    context.startActivity(intent18);
                    break;
                case "ZHSF_020":
                    Intent intent19 = new Intent(context, LawyersListActivity.class);
                    intent19.putExtra("title", bean.getName());
                    intent19.putExtra("id", bean.getId());
                    intent19.putExtra("userId", userId);
                    context.startActivity(intent19);
                    break;
                case "ZHSF_021":
                    Intent intent20 = new Intent(context, LawyersListActivity.class);
                    intent20.putExtra("title", bean.getName());
                    intent20.putExtra("id", bean.getId());
                    intent20.putExtra("userId", userId);
                    context.startActivity(intent20);
                    break;
                case "ZHSF_022":
                    Intent intent21 = new Intent(context, LawyersListActivity.class);
                    intent21.putExtra("title", bean.getName());
                    intent21.putExtra("id", bean.getId());
                    intent21.putExtra("userId", userId);
                    context.startActivity(intent21);
                    break;
                case "ZHSF_023":
                    Intent intent22 = new Intent(context, LawyersListActivity.class);
                    intent22.putExtra("title", bean.getName());
                    intent22.putExtra("id", bean.getId());
                    intent22.putExtra("userId", userId);
                    context.startActivity(intent22);
                    break;
                // userId is the field last set by setData at the time of the tap, so a later
                // setData with another user changes what later taps send.
                case "ZHSF_024":
                    Intent intent23 = new Intent(context, LawyersListActivity.class);
                    intent23.putExtra("title", bean.getName());
                    intent23.putExtra("id", bean.getId());
                    intent23.putExtra("userId", userId);
                    context.startActivity(intent23);
                    break;
                case "ZHSF_025":
                    Intent intent24 = new Intent(context, LawyersListActivity.class);
                    intent24.putExtra("title", bean.getName());
                    intent24.putExtra("id", bean.getId());
                    intent24.putExtra("userId", userId);
                    context.startActivity(intent24);
                    break;
                case "ZHSF_026":
                    Intent intent25 = new Intent(context, LawyersListActivity.class);
                    intent25.putExtra("title", bean.getName());
                    intent25.putExtra("id", bean.getId());
                    intent25.putExtra("userId", userId);
                    context.startActivity(intent25);
                    break;
                case "ZHSF_027":
                    Intent intent26 = new Intent(context, LawyersListActivity.class);
                    intent26.putExtra("title", bean.getName());
                    intent26.putExtra("id", bean.getId());
                    intent26.putExtra("userId", userId);
                    context.startActivity(intent26);
                    break;
                case "ZHSF_028":
                    Intent intent27 = new Intent(context, LawyersListActivity.class);
                    intent27.putExtra("title", bean.getName());
                    intent27.putExtra("id", bean.getId());
                    intent27.putExtra("userId", userId);
                    context.startActivity(intent27);
                    break;
                case "ZHSF_029":
                    Intent intent28 = new Intent(context, LawyersListActivity.class);
                    intent28.putExtra("title", bean.getName());
                    intent28.putExtra("id", bean.getId());
                    intent28.putExtra("userId", userId);
                    context.startActivity(intent28);
                    break;
                case "ZHSF_030":
                    Intent intent29 = new Intent(context, LawyersListActivity.class);
                    intent29.putExtra("title", bean.getName());
                    intent29.putExtra("id", bean.getId());
                    intent29.putExtra("userId", userId);
                    context.startActivity(intent29);
                    break;
                // A new Intent is built on every tap, so nothing from an earlier launch carries
                // over into this one.
                case "ZHSF_031":
                    Intent intent30 = new Intent(context, LawyersListActivity.class);
                    intent30.putExtra("title", bean.getName());
                    intent30.putExtra("id", bean.getId());
                    intent30.putExtra("userId", userId);
                    context.startActivity(intent30);
                    break;
                case "ZHSF_032":
                    Intent intent31 = new Intent(context, LawyersListActivity.class);
                    intent31.putExtra("title", bean.getName());
                    intent31.putExtra("id", bean.getId());
                    intent31.putExtra("userId", userId);
                    context.startActivity(intent31);
                    break;
                case "ZHSF_033":
                    Intent intent32 = new Intent(context, LawyersListActivity.class);
                    intent32.putExtra("title", bean.getName());
                    intent32.putExtra("id", bean.getId());
                    intent32.putExtra("userId", userId);
                    context.startActivity(intent32);
                    break;
                case "ZHSF_034":
                    Intent intent33 = new Intent(context, LawyersListActivity.class);
                    intent33.putExtra("title", bean.getName());
                    intent33.putExtra("id", bean.getId());
                    intent33.putExtra("userId", userId);
                    context.startActivity(intent33);
                    break;
                case "ZHSF_035":
                    Intent intent34 = new Intent(context, LawyersListActivity.class);
                    intent34.putExtra("title", bean.getName());
                    intent34.putExtra("id", bean.getId());
                    intent34.putExtra("userId", userId);
                    context.startActivity(intent34);
                    break;
                case "ZHSF_036":
                    Intent intent35 = new Intent(context, LawyersListActivity.class);
                    intent35.putExtra("title", bean.getName());
                    intent35.putExtra("id", bean.getId());
                    intent35.putExtra("userId", userId);
                    context.startActivity(intent35);
                    break;
                // Last code listed. ZHSF_038 is handled at the top of this switch, and any other
                // code reaches no case.
                case "ZHSF_037":
                    Intent intent36 = new Intent(context, LawyersListActivity.class);
                    intent36.putExtra("title", bean.getName());
                    intent36.putExtra("id", bean.getId());
                    intent36.putExtra("userId", userId);
                    context.startActivity(intent36);
                    break;
            }


        }

        else if (bean.getLink_type().equals(NewModuleBean.Operation_UNDONE)) {
            // UNDONE entries only show a "feature in development" snackbar anchored on the tapped
            // tile view. The login and real-name gates above still run first, so a gated UNDONE
            // entry shows the notice dialog instead.
            SnackBarUtils.showSnackBar(v,"功能开发中，敬请期待");
        }


    }


    /**
     * Shows the adapter's single spinner with the given message. The first call creates it. A call
     * while it is visible only swaps the message, so overlapping requests share one spinner
     * instead of stacking two. Style and indeterminate flag are set only on the path that is about
     * to show it. ZHSF_038 passes an empty message, so only the spinner appears.
     */
    public void showProgressDialog(String message) {
        if (mProgDialog == null) {
            mProgDialog = new ProgressDialog(context);
        }
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(message);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgDialog.setIndeterminate(false);
            mProgDialog.setMessage(message);

            mProgDialog.show();
        }
    }

    /**
     * Does nothing when the spinner was never created or is already hidden, so both the success
     * and error callbacks can call it without checking first.
     */
    public void dissmissProgressDialog() {
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }


    /**
     * 你可以定义一个ViewHolder类去继承RecyclerView.ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * iconImg and nameTv are package-private rather than private because
         * LawMainAdapter$ViewHolder_ViewBinding assigns them directly from the same package.
         */
        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.nameTv)
        TextView nameTv;

        /**
         * ButterKnife.bind creates the matching binding, which looks up both views in the row and
         * throws if either id is missing. The returned Unbinder is not kept, so the fields stay
         * set for the holder's whole lifetime.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Not-logged-in notice, shown by handleClickAction when a login-only entry is tapped while no
     * userId is stored. Both buttons only close the dialog; neither opens a login screen, and the
     * tapped action is not retried.
     */
    public void showDialog() {

        CustomDialog dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.dialog_vip);
        dialog.show();

        // The lookups happen after setContentView, so findViewById searches dialog_vip; all four
        // ids must exist in that layout or the setText calls below fail.
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_title1 = dialog.findViewById(R.id.tv_title1);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        // Button, title and message texts are set in code, so the same dialog_vip layout serves
        // both notices. Only the message line differs between this method and showDialog1.
        tv_cancel.setText("取消");
        tv_ok.setText("确定");

        tv_title.setText("温馨提示");
        // The message tells the user they are not logged in and must log in before using this
        // feature.
        tv_title1.setText("您还未登录，请先登录再访问该功能");
        // OK and Cancel behave the same: each only dismisses this dialog instance, which the
        // listeners capture from the enclosing method.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Real-name notice, shown when an entry with Need_right "Y" is tapped and the stored isReal is
     * empty. It is built the same way as showDialog, from the same layout, and a new dialog object
     * is created on every call.
     */
    public void showDialog1() {

        CustomDialog dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.dialog_vip);
        dialog.show();

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_title1 = dialog.findViewById(R.id.tv_title1);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        tv_cancel.setText("取消");
        tv_ok.setText("确定");

        tv_title.setText("温馨提示");
        // The message tells the user that real-name verification is needed before they can use
        // this feature.
        tv_title1.setText("您还未实名认证，请先实名认证再访问该功能");
        // As in showDialog, both buttons only dismiss. Nothing here changes isReal, so the same
        // tap shows this notice again until that value is set somewhere else.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
