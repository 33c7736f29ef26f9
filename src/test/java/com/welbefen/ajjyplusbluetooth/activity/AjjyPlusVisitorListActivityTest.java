/*
 * Robolectric test of the visitor-pass list. Two passes are made through VisitorsEditModelImpl,
 * and one is used at the door so the list has both states. The test checks that the list shows
 * newest first with its status. It then deletes the used pass and waits for both the adapter and
 * the state to drop it.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.an.common.bean.QrCodePasswordBean;
import com.an.common.bean.UserInfoBean;
import com.google.gson.Gson;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.bluetooth.mvp.impl.VisitorsEditModelImpl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.host.community.DoorEndpoints;
import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** List my visitor passes with their state and delete one. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusVisitorListActivityTest extends CommunityCase {
    /** A pass made earlier on this phone, through the app's own model. */
    private static QrCodePasswordBean created(String token, String name, int type) {
        // The bean is posted as JSON with the token header. getData() returns the pass as the
        // server stored it, including its doorCode.
        QrCodePasswordBean bean = new QrCodePasswordBean();
        bean.setPhone(Base64.encodeToString(Resident.PHONE.getBytes(), Base64.NO_WRAP));
        bean.setCommunityCode("100001");
        bean.setRoomCode("01010201");
        bean.setIsQRCode(type);
        bean.setVisitorName(name);
        bean.setIdentityCard("");
        RequestBody body = RequestBody.create(new Gson().toJson(bean), MediaType.parse("application/json"));
        return new VisitorsEditModelImpl().createVisitorCode(Collections.singletonMap("Authorization", token), body)
                .blockingFirst().getData();
    }

    private static String status(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.plus_adapter_visitor_list_status)).getText().toString();
    }

    @Test
    public void showsUsedAndValidPassesAndDeletesOne() {
        String token = UserInfoBean.getInstance(RuntimeEnvironment.getApplication()).getToken();
        QrCodePasswordBean used = created(token, "张三", 1);
        created(token, "李四", 2);
        // The first entry with the code succeeds and the second fails, so the code is accepted
        // only once.
        assertTrue(DoorEndpoints.enterWithCode(state, "100001", used.getDoorCode()));
        assertFalse(DoorEndpoints.enterWithCode(state, "100001", used.getDoorCode()));

        AjjyPlusVisitorListActivity activity = Robolectric.buildActivity(AjjyPlusVisitorListActivity.class).setup().get();
        Wait.until("the condition", () -> activity.adapter.getItemCount() == 2);
        // "李四" was created second but is listed first, so the list is newest first.
        assertEquals("李四", activity.visitorList.get(0).getVisitorName());
        assertEquals("有效", status(activity.binding.visitorHistoryList, 0));
        // The pass already used shows "使用失效" (used, no longer valid).
        assertEquals("使用失效", status(activity.binding.visitorHistoryList, 1));

        // This deletes row 1, the used pass.
        deletePass(activity.binding.visitorHistoryList, 1);
        // Both counts are awaited so the check does not run before the server has removed the
        // pass.
        Wait.until("the condition", () -> activity.adapter.getItemCount() == 1 && state.passes().size() == 1);
        assertEquals("李四", activity.visitorList.get(0).getVisitorName());
    }
}
