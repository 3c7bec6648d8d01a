/*
 * Shows one enterprise's details and its list of qualifications, both fetched through
 * CompanyInfoViewModel for the id passed in the fragment arguments. initView binds the views,
 * starts both requests and installs an empty adapter. initData, which the base class runs after
 * initView, subscribes to the two LiveData results and copies them into the text views and the
 * list. Because LiveData hands its latest value to a new observer, a reply that arrives before
 * initData subscribes is still shown.
 */
package com.garrenex.person.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.adapter.AdapterItem;
import com.garrenex.person.adapter.CommAdapter;
import com.garrenex.person.adapter.QualificationAdapterItem;
import com.garrenex.person.bean.EnterpriseBean;
import com.garrenex.person.bean.EnterprisequaListBean;
import com.garrenex.person.model.CompanyInfoViewModel;
import com.raltaro.zhps.R;

public class CompanyInfoFragment extends HrModelBase1Fragment<CompanyInfoViewModel> {
    @BindView(R.id.comAddressTv)
    TextView comAddressTv;
    @BindView(R.id.comIntroTv)
    TextView comIntroTv;
    @BindView(R.id.enterNameTv)
    TextView enterNameTv;
    @BindView(R.id.legalRepTv)
    TextView legalRepTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.regAssetsTv)
    TextView regAssetsTv;
    @BindView(R.id.setUpTimeTv)
    TextView setUpTimeTv;
    @BindView(R.id.recyclerView)
    RecyclerView qualificationRcv;

    private CommAdapter<EnterprisequaListBean> qualifiAdapter;
    @Override
    protected int getLayoutId() {
        return com.garrenex.person.R.layout.fragment_compnay_info;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this,v);
        Bundle bundle = getArguments();
        // Without an id no request is sent and only an error toast appears, so the views keep
        // their layout defaults.
        String enterpriseId = bundle.getString("enterpriseId");
        if (enterpriseId != null){
            mViewModel.getEnterpriseById(enterpriseId);
            mViewModel.getComQuaListById(enterpriseId);
        } else {
            Toast.makeText(getActivity(),"企业信息出错",Toast.LENGTH_SHORT).show();
        }

        // Starts with no data until the qualification observer fills it, and each row is drawn by
        // a QualificationAdapterItem.
        qualifiAdapter = new CommAdapter<EnterprisequaListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object viewType) {
                return new QualificationAdapterItem();
            }
        };
        qualificationRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        qualificationRcv.setAdapter(qualifiAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clearing earlier observers first means a repeated initData call, for example after the
        // retained fragment rebuilds its view, does not add a second observer that would update
        // the views twice.
        mViewModel.getEnterInfoBeanLiveData().removeObservers(this);
        mViewModel.getEnterInfoBeanLiveData().observe(this, enterpriseInfoBean -> {
            // A null value means the fetch failed and shows a toast. A non-null value whose
            // enterprise is null changes nothing on screen.
            if (enterpriseInfoBean != null) {
                EnterpriseBean enterBean = enterpriseInfoBean.getEnterprise();
                if (enterBean != null){
                    comIntroTv.setText(enterBean.getGSJJ());
                    enterNameTv.setText(enterBean.getNAME());
                    setUpTimeTv.setText(enterBean.getBUILD_TIME());
                    regAssetsTv.setText(enterBean.getZCZB());
                    legalRepTv.setText(enterBean.getFRDB());
                    phoneTv.setText(enterBean.getTEL());
                    comAddressTv.setText(enterBean.getENTERPRISE_ADRESS());
                }
            } else {
                Toast.makeText(getActivity(),"企业信息获取失败",Toast.LENGTH_SHORT).show();
            }

        });

        mViewModel.getComQuaListLiveData().removeObservers(this);
        mViewModel.getComQuaListLiveData().observe(this, enterprisequaListBeans -> {
            // A null list is ignored, so the adapter keeps whatever rows it showed before.
            if (enterprisequaListBeans != null){
                qualifiAdapter.setData(enterprisequaListBeans);
            }

        });
    }

    @Override
    protected Class<CompanyInfoViewModel> getViewModelClazz() {
        return CompanyInfoViewModel.class;
    }
}
