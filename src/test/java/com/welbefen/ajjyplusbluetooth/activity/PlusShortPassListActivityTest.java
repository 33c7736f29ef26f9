/*
 * Robolectric test of the short-pass list. Two passes are posted through
 * PlusShortPassEditModelImpl before the list opens. The test waits for both rows and checks that
 * the newest comes first. It then deletes that row and checks the toast and the pass left in the
 * state.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.an.common.bean.PlusShortPassBean;
import com.an.common.bean.UserInfoBean;
import com.google.gson.Gson;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.bluetooth.impl.PlusShortPassEditModelImpl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** List my short-term passes and delete one. */
@RunWith(RobolectricTestRunner.class)
public class PlusShortPassListActivityTest extends CommunityCase {
    /** A pass made earlier on this phone, through the app's own model. */
    private static void created(String token, String name, int type) {
        // The pass is built with type, name and a two-day span.
        PlusShortPassBean bean = new PlusShortPassBean();
        bean.setPhone(Base64.encodeToString(Resident.PHONE.getBytes(), Base64.NO_WRAP));
        bean.setCommunityCode("100001");
        bean.setRoomCode("01010201");
        bean.setIsQRCode(type);
        bean.setVisitorName(name);
        bean.setDay("2");
        // blockingFirst() waits for the server, so both passes exist before the list loads.
        new PlusShortPassEditModelImpl().createShortPass(Collections.singletonMap("Authorization", token),
                RequestBody.create(new Gson().toJson(bean), MediaType.parse("application/json"))).blockingFirst();
    }

    @Test
    public void listsThePassesAndDeletesOne() {
        String token = UserInfoBean.getInstance(RuntimeEnvironment.getApplication()).getToken();
        created(token, "周一", 1);
        created(token, "吴二", 2);

        PlusShortPassListActivity activity = Robolectric.buildActivity(PlusShortPassListActivity.class).setup().get();
        Wait.until("the condition", () -> activity.adapter.getItemCount() == 2);
        // "吴二" was created last and is listed first.
        assertEquals("吴二", activity.passList.get(0).getVisitorName());
        // Row 0, the newest pass, is deleted, so only "周一" is left in the state.
        deletePass(activity.binding.visitorHistoryList, 0);

        Wait.until("the condition", () -> activity.adapter.getItemCount() == 1);
        assertEquals("删除成功...", ShadowToast.getTextOfLatestToast());
        assertEquals("周一", state.passes().get(0).get("visitorName").getAsString());
    }
}
