package com.raltaro.wisdomcity.ui.activity.setting;

import com.raltaro.wisdomcity.constants.APIConstant;

/** Binds the party-building platform account: the phone and SMS-code form of BindAccountActivity. */
public class BindPartyAccountActivity extends BindAccountActivity {

    @Override
    protected String bindUrl() {
        return APIConstant.API_BIND_ACCOUNT_PARTY;
    }
}
