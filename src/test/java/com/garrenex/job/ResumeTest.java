package com.garrenex.job;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.job.model.ResumeListViewModel;
import com.garrenex.job.ui.PersonageResumeActivity;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandIn;
import testsupport.Await;

/** Nothing in the tree starts the resume screen: it is opened as its toStart builds the intent. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void viewResumeWithItsSections() {
        // The catch keeps whichever instance an earlier test in the same sandbox already set,
        // since a second set call throws.
        try {
            // what PicassoProvider (merged from Picasso's manifest in an APK build) does at start-up
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // one instance per sandbox
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonageResumeActivity.class)
                .putExtra("isDetail", true).putExtra("resumeId", "R1").putExtra("userId", "13000000009");
        // setup() runs create, start and resume, so the screen has begun loading before the wait.
        PersonageResumeActivity screen = Robolectric.buildActivity(PersonageResumeActivity.class, intent).setup().get();
        TextView name = screen.findViewById(R.id.nameTv);
        RecyclerView works = screen.findViewById(R.id.workExpRcv);
        // The adapter must already be attached after setup(), or getItemCount() throws inside the
        // wait. Both views are awaited because either may still be empty when the other has
        // filled.
        Await.until(() -> name.getText().length() > 0 && works.getAdapter().getItemCount() > 0);
        assertEquals("刘洋", name.getText().toString());
        assertEquals("3-5年", ((TextView) screen.findViewById(R.id.wordTimeValTv)).getText().toString());
    }

    /** Browsing resumes has no screen in the tree: its view model with a filter that matches and one that does not. */
    @Test
    public void browseResumes() {
        ResumeListViewModel resumes = new ResumeListViewModel();
        Map<String, String> filter = new HashMap<>();
        filter.put("currentPage", "1");
        filter.put("showCount", "10");
        filter.put("XL", "XLLB_003");
        resumes.getResumeList(filter);
        // The LiveData value stays null until the first reply is posted.
        Await.until(() -> resumes.getResumesLiveData().getValue() != null);
        assertEquals("刘洋", resumes.getResumesLiveData().getValue().get(0).getREAL_NAME());
        // Putting "XL" again replaces only that key. Paging stays at page 1 with 10 rows.
        filter.put("XL", "XLLB_002");
        resumes.getResumeList(filter);
        // The value is non-null from the first load, so isEmpty() can be read directly. It holds
        // only once the second reply has replaced the list.
        Await.until(() -> resumes.getResumesLiveData().getValue().isEmpty());
    }
}
