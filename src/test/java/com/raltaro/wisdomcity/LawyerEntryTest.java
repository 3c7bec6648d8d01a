package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garrenex.law.ui.LawMainActivity;
import com.raltaro.wisdomcity.ui.activity.law.LawyerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lawyer consultation entry hands over to the lawyers' part. Nothing in the program starts it: tested from itself. */
@RunWith(RobolectricTestRunner.class)
public class LawyerEntryTest {

    @Test
    public void consultationOpensTheLawyersScreen() {
        // Signed in, so the lawyers' screen gets this phone as its favourites key.
        Citizen.signIn("13800138000", "pass1234");
        LawyerMainActivity a = Citizen.open(LawyerMainActivity.class);
        Host.tap(a, R.id.btnClick);
        Intent next = Host.awaitNext(a);
        assertEquals(LawMainActivity.class.getName(), next.getComponent().getClassName());
        // the lawyer favourites are kept under the signed-in user's phone
        assertEquals("13800138000", next.getStringExtra("mPhoneNumber"));

        // signed out, the entry still opens the lawyers, with no phone
        Host.reset();
        // After the reset no one is signed in. The extra is then an empty string, not missing.
        LawyerMainActivity out = Citizen.open(LawyerMainActivity.class);
        Host.tap(out, R.id.btnClick);
        assertEquals("", Host.awaitNext(out).getStringExtra("mPhoneNumber"));
    }
}
