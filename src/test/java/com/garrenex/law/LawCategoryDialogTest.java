package com.garrenex.law;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.law.ui.LawMainActivity;
import com.garrenex.law.ui.LawyersListActivity;
import com.squareup.picasso.Picasso;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandIn;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class LawCategoryDialogTest {
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void moreCategoriesListsTheChannelsAndOpensTheChosenOnesLawyers() {
        try {
            // The screens load images through Picasso's singleton, which must be installed first;
            // installing it a second time throws IllegalStateException.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // one instance per sandbox
        }
        // The helper gets the application context before the home screen is built.
        ContextLawHelper.init(RuntimeEnvironment.getApplication());
        LawMainActivity home = Robolectric.buildActivity(LawMainActivity.class, new Intent().putExtra("phone", "13000000000")).setup().get();
        home.findViewById(R.id.btn_more1).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.panelItems) != null);
        ViewGroup panel = ShadowDialog.getLatestDialog().findViewById(R.id.panelItems);
        RecyclerView rv = (RecyclerView) panel.getChildAt(0);
        // A RecyclerView creates view holders only during layout, so without `measure` and
        // `layout` the position lookups below return null; the 3000 height gives room for all four
        // rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("合同纠纷", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text)).getText().toString());

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Drains the main looper so whatever the click posts runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(LawyersListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("c2", list.getStringExtra("id"));
        // The phone passed to the home screen is expected back as the list's userId.
        assertEquals("13000000000", list.getStringExtra("userId"));
    }
}
