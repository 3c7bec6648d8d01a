/*
 * Covers the temporary ID card: applying after the notice, revoking a pending application, and the
 * police accepting one with a payment QR code that the applicant then opens. Tests sign in as the
 * user each step needs, so one test can cross from the police to the applicant. The helpers put
 * photos straight into a grid's adapter data and find list rows by card ID. Lists load from the
 * server, so a row is waited for before its index is used.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltaro.wisdomcity.adapter.idcard.TemporaryIdcardListAdapter;
import com.raltaro.wisdomcity.adapter.image.GridImageAdapter;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
import com.raltaro.wisdomcity.ui.activity.idcard.AddTemporaryIdcardActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardApprovalDetailActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.IdcardHomeActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.TemporaryIdcardListActivity;
import com.raltaro.wisdomcity.ui.activity.idcard.TemporaryidcardApprovalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import testsupport.Await;

/** Apply for a temporary ID card; track, revoke, payment QR code; the police's review. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryIdCardTest {

    /**
     * Adds a photo to the grid's data list without the picker; the following submission carries
     * it.
     */
    private static void addPhoto(android.app.Activity a, int grid, String name) throws IOException {
        LocalMedia photo = new LocalMedia();
        photo.setPath(Citizen.photo(name).getPath());
        ((GridImageAdapter) ((RecyclerView) a.findViewById(grid)).getAdapter()).getData().add(photo);
    }

    /**
     * Returns the adapter's current data, so each call sees the latest load.
     */
    private static List<TemporaryIdcardBean> rows(RecyclerView list) {
        return ((TemporaryIdcardListAdapter) list.getAdapter()).getData();
    }

    /**
     * Waits until the card ID appears, then returns its row index.
     */
    private static int indexOf(RecyclerView list, String cardId) {
        Await.until(() -> rows(list).stream().anyMatch(r -> cardId.equals(r.getCardId())));
        // The loop has no bound of its own; it relies on the wait above having just seen the id.
        for (int i = 0; ; i++) {
            if (cardId.equals(rows(list).get(i).getCardId())) {
                return i;
            }
        }
    }

    @Test
    public void applicationAfterTheNoticeShowsInMyApplications() throws Exception {
        Citizen.signIn("13800138000", "pass1234");
        IdcardHomeActivity home = Citizen.open(IdcardHomeActivity.class);
        Host.tap(home, R.id.rlTwo);
        AddTemporaryIdcardActivity a = Citizen.follow(home, AddTemporaryIdcardActivity.class);
        // Waits for the notice dialog; latest dialog or its tvContent may still be missing, hence
        // the null checks.
        Await.until(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            TextView content = shown == null ? null : shown.findViewById(R.id.tvContent);
            return content != null && content.getText().toString().startsWith("申请临时身份证须本人到场");
        });
        Dialog notice = ShadowDialog.getLatestDialog();
        // Confirming the notice unlocks the form, whose name field comes prefilled for the
        // signed-in user.
        Host.tap(notice.findViewById(R.id.tvSure));
        assertEquals("zhangsan", ((TextView) a.findViewById(R.id.etName)).getText().toString());

        Citizen.pickFirst(a, R.id.rlStreet);
        // Picking the first street also fills in its community.
        assertEquals("幸福社区", ((TextView) a.findViewById(R.id.etCommunity)).getText().toString());
        Host.type(a, R.id.etApplyForReason, "出差办事");
        addPhoto(a, R.id.recyclerViewImg, "household.png");
        Host.tap(a, R.id.rlSubmit);
        // Everything else is filled, so the only refusal left is the missing police station.
        assertEquals("请选择管辖派出所", Host.toast());

        // Taps again until the list dialog appears, because the station list may not have loaded
        // for the first tap.
        Await.until(() -> {
            Host.tap(a, R.id.tvpoliceValue);
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list) != null;
        });
        Citizen.chooseInList(0);
        assertEquals("兴隆派出所", ((TextView) a.findViewById(R.id.tvpoliceValue)).getText().toString());
        Host.tap(a, R.id.rlSubmit);
        Host.awaitToast("上传成功！！");

        TemporaryIdcardListActivity mine = Citizen.open(TemporaryIdcardListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The new application shows in my list with its reason and state C.
        Await.until(() -> rows(list).stream().anyMatch(r -> "出差办事".equals(r.getApplyCause()) && "C".equals(r.getState())));
    }

    @Test
    public void pendingApplicationIsRevoked() {
        Citizen.signIn("13800138000", "pass1234");
        TemporaryIdcardListActivity mine = Citizen.open(TemporaryIdcardListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        int at = indexOf(list, "k002");
        // The pending application's row offers a visible delete button.
        View delete = Citizen.row(list, at).findViewById(R.id.rlDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Host.tap(delete);
        Citizen.confirm();
        Await.until(() -> rows(list).stream().noneMatch(r -> "k002".equals(r.getCardId())));
        // Only the revoked application leaves; k001 stays.
        assertTrue(rows(list).stream().anyMatch(r -> "k001".equals(r.getCardId())));
    }

    @Test
    public void policeAcceptWithPaymentCodeAndTheApplicantSeesIt() throws Exception {
        // Signs in with the police account that reviews applications.
        Citizen.signIn("13700137000", "gov12345");
        TemporaryidcardApprovalActivity review = Citizen.open(TemporaryidcardApprovalActivity.class);
        RecyclerView list = review.findViewById(R.id.recycler_view);
        Host.tap(Citizen.row(list, indexOf(list, "k003")));
        IdcardApprovalDetailActivity detail = Citizen.follow(review, IdcardApprovalDetailActivity.class);
        Citizen.awaitShown(detail, "乘坐火车");
        Host.tap(detail, R.id.rlAccept);
        // Accepting without a payment QR image is refused at once.
        assertEquals("请上传收款二维码图片", Host.toast());
        addPhoto(detail, R.id.recyclerViewQcode, "qr.png");
        Host.tap(detail, R.id.rlAccept);
        Citizen.confirm();
        // Both toasts must have shown: the acceptance and the QR upload.
        Await.until(() -> ShadowToast.showedToast("已接收") && ShadowToast.showedToast("上传成功！！"));

        // Switches to the user who filed k003 to see the police's answer.
        Citizen.signIn("13900139000", "pass5678");
        TemporaryIdcardListActivity mine = Citizen.open(TemporaryIdcardListActivity.class);
        RecyclerView own = mine.findViewById(R.id.recycler_view);
        View row = Citizen.row(own, indexOf(own, "k003"));
        assertEquals("已接收", ((TextView) row.findViewById(R.id.tvTag)).getText().toString());
        // The pay button opens the external picture preview for the QR code.
        Host.tap(row.findViewById(R.id.rlPay));
        Intent preview = Host.awaitNext(mine);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // This user's list does not hold k001, which belongs to another applicant.
        assertFalse(rows(own).stream().anyMatch(r -> "k001".equals(r.getCardId())));
    }
}
