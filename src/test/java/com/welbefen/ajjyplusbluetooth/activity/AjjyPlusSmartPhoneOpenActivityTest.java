/*
 * Robolectric test of the door-open menu and the membership gate in front of it. membership()
 * parses the state's membership JSON into the app-wide PlusMemberResultBean. The ways listed in
 * memberText are then held back while the membership is unpaid. After each test, the stored bean
 * is cleared so no membership leaks into the next test.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.an.common.bean.PlusMemberResultBean;
import com.google.gson.Gson;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.community.State;
import testsupport.Accounts;
import testsupport.CommunityCase;

/** Choose a way to open the door; the member gate holds back the ways the membership lists. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusSmartPhoneOpenActivityTest extends CommunityCase {
    @After
    public void forgetMembership() {
        // The bean is held by the application across tests in this class, so it is cleared after
        // each one.
        PlusMemberResultBean.getInstance(RuntimeEnvironment.getApplication()).cleanJsonData();
    }

    /** The membership as the home screen stores it from v2/fee/paymentStatus. */
    private static void membership(Application app, State state) {
        // Gson builds a new bean from the JSON at call time. A later change to the state is
        // therefore seen only after this is called again, as the test does after marking the
        // membership paid.
        PlusMemberResultBean.getInstance(app).setJsonData(new Gson().fromJson(
                state.membership("100001", "01010201"), PlusMemberResultBean.class));
    }

    @Test
    public void eachWayOpensItsScreenAndAnUnpaidMembershipHoldsTheListedOne() {
        // memberText lists face registration and one-tap open as member-only ways. This is set
        // before membership() copies it into the bean.
        state.membership("100001", "01010201").addProperty("memberText", "人脸注册,一键开门");
        membership(app, state);
        AjjyPlusSmartPhoneOpenActivity activity =
                Robolectric.buildActivity(AjjyPlusSmartPhoneOpenActivity.class).setup().get();
        assertEquals("手机开门", activity.binding.plusOpenHead.headTopCenterText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.plusSmartPhoneOpenDoorRel.getVisibility());

        activity.binding.plusSmartPhoneQrCodeRel.performClick();
        // Accounts.nextStarted returns the class name of the next activity started from this
        // screen. Each click is checked right after it, so the order of starts matters.
        assertEquals(AjjyPlusQrCodeOpenActivity.class.getName(), Accounts.nextStarted(activity));
        activity.binding.plusSmartPhoneOpenBluetoothRel.performClick();
        assertEquals(AjjyPlusBluetoothDoorActivity.class.getName(), Accounts.nextStarted(activity));

        activity.binding.plusSmartPhoneOpenDoorRel.performClick();
        // While unpaid, the one-tap click starts nothing and instead shows a dialog carrying the
        // pay button.
        assertNull(Accounts.nextStarted(activity));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.plus_app_member_to_pay));

        // Marking the membership paid and storing it again lets the same click reach the
        // allowed-door list.
        state.setMembershipPaid("100001", "01010201", true);
        membership(app, state);
        activity.binding.plusSmartPhoneOpenDoorRel.performClick();
        assertEquals(AjjyPlusAllowOpenDoorListActivity.class.getName(), Accounts.nextStarted(activity));
    }
}
