/*
 * Shows the name that belongs to a code in one row. handleData clears the text and posts a request
 * for an item list. When the reply arrives, it writes the name of the entry whose BIANMA equals
 * the code. currentCode holds the code from the latest bind, so the reply is dropped if the row
 * has since been rebound to another code.
 */
package com.garrenex.person.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.MyApplication;
import com.garrenex.person.response.NewModuleResponse;
import com.garrenex.person.network.ServerAddress;
import com.garrenex.person.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.raltaro.zhps.R;

import java.util.HashMap;
import java.util.Map;

public class LightSpotAdapterItem implements AdapterItem<String> {

    @BindView(R.id.lightSpotTv)
    TextView lightSpotTv;
    /**
     * Last code given to handleData. The callback compares against it to drop replies from earlier
     * binds of this recycled row.
     */
    private String currentCode;
    @Override
    public int getLayoutResId() {
        return com.garrenex.person.R.layout.item_light_spot;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {
        lightSpotTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void handleData(String code, int position) {
        currentCode = code;
        // Clearing first keeps a recycled row from showing the previous code's name while the
        // request is pending.
        lightSpotTv.setText("");
        Map<String, String> params = new HashMap<>();
        params.put("pcode", "ZWLD");
        params.put("is_show_all", "N");
        HttpUtil.post(this, ServerAddress.GET_ITEM_LISTS, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleBean) {
                if (!TextUtils.equals(code, currentCode)) {
                    return;
                }
                if (newModuleBean.getStatus() == 200){
                    for (int i = 0; i < newModuleBean.getBody().getItemList().size(); i++) {
                        // Every entry whose BIANMA equals code is written in turn, so the last
                        // match wins. If nothing matches, the text stays empty.
                        if (newModuleBean.getBody().getItemList().get(i).getBIANMA().equals(code)){
                            lightSpotTv.setText(newModuleBean.getBody().getItemList().get(i).getNAME());
                        }
                    }
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                // The toast uses the application context, so it needs no view or activity.
                Toast.makeText(MyApplication.applicationContext,"数据错误",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
