/*
 * Fragment whose only behaviour is supplying the fragment_four layout to BaseFragment.
 */
package com.raltaro.zhps.fragment;

import com.raltaro.zhps.R;
import com.raltaro.wisdomcity.base.BaseFragment;

public class FourFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

}
