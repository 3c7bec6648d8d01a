package com.garrenex.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.person.model.PersonageJobViewModel;
import com.garrenex.person.ui.CompanyInfoFragment;
import com.garrenex.person.ui.CompanyJobsFragment;
import com.garrenex.person.ui.JobDetailsActivity;
import com.garrenex.zhxl.videoplay.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandIn;
import testsupport.Await;

/** The company screens are fragments nothing in the tree hosts: each is shown in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class JobSeekerTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** What the host application sets before the HR screens run. */
    @Before
    public void app() {
        // Set before each test, because Robolectric gives each test a new application.
        MyApplication.applicationContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Arguments must be set before the fragment is added; `commitNow` runs the transaction at
     * once, so the fragment's views are in the activity's content root on return.
     */
    private static AppCompatActivity show(Fragment fragment) {
        Bundle args = new Bundle();
        args.putString("enterpriseId", "E1");
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void companyProfileWithQualifications() {
        AppCompatActivity host = show(new CompanyInfoFragment());
        TextView name = host.findViewById(R.id.enterNameTv);
        RecyclerView qualifications = host.findViewById(R.id.recyclerView);
        // The adapter can still be null until the response arrives, hence the null check before
        // counting items.
        Await.until(() -> name.getText().length() > 0 && qualifications.getAdapter() != null
                && qualifications.getAdapter().getItemCount() == 2);
        assertEquals("兴隆石化设备有限公司", name.getText().toString());
    }

    @Test
    public void openJobsThenDetailsAndApply() {
        AppCompatActivity host = show(new CompanyJobsFragment());
        RecyclerView jobs = host.findViewById(R.id.recyclerView);
        // two jobs and the load-more footer
        Await.until(() -> jobs.getAdapter().getItemCount() == 3);
        // Lays the list out so view holders exist for the click below.
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1000, 3000);
        // Position 1 is the second job, whose id J2 is expected in the started intent.
        jobs.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals("J2", details.getStringExtra("jobId"));

        // Opened with the started intent so the jobId extra reaches the details screen.
        JobDetailsActivity job = Robolectric.buildActivity(JobDetailsActivity.class, details).setup().get();
        TextView company = job.findViewById(R.id.comNameTv);
        Await.until(() -> company.getText().length() > 0);
        assertEquals("电工", ((TextView) job.findViewById(R.id.jobNameTv)).getText().toString());

        // not logged in: the server takes no application
        SPUtil.setString(job, "userId", "");
        // First attempt with the empty user id.
        job.findViewById(R.id.deliverTv).performClick();
        Await.until(() -> "投递失败".equals(ShadowToast.getTextOfLatestToast()));
        SPUtil.setString(job, "userId", "13000000002");
        // Same button again, now with a user id stored.
        job.findViewById(R.id.deliverTv).performClick();
        Await.until(() -> "投递成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The job search has no screen in the tree: its view model with the options and a filter. */
    @Test
    public void jobSearchWithFilters() {
        PersonageJobViewModel search = new PersonageJobViewModel();
        // Loads the options for this code; the assertions expect two of them.
        search.getSelectList("XZFW");
        Await.until(() -> search.getSelectListBeanLiveData().getValue() != null);
        assertEquals(2, search.getSelectListBeanLiveData().getValue().size());
        Map<String, String> filter = new HashMap<>();
        filter.put("currentPage", "1");
        filter.put("showCount", "10");
        // The salary filter takes the code of the second option; GZJY is sent empty.
        filter.put("SALARY", search.getSelectListBeanLiveData().getValue().get(1).getBIANMA());
        filter.put("GZJY", "");
        search.getJobList(filter);
        Await.until(() -> search.getRecPosiListBeanLiveData().getValue() != null);
        assertEquals(1, search.getRecPosiListBeanLiveData().getValue().size());
        assertEquals("机械工程师", search.getRecPosiListBeanLiveData().getValue().get(0).getNAME());
    }
}
