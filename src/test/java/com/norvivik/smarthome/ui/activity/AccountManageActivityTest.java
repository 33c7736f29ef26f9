/*
 * Walks the sub-account flow from the mine tab against the accounts stub of Hosts.smarthome. The
 * phone screen, the SMS code screen and the details screen are reached in order with MineTab.tap.
 * Each code is read from the stub, so the test fills in what the stub issued. After the commit,
 * all three screens must be finishing, the manage list must show the nickname and the stub must
 * hold a user with usertype 2. The account details then give it the home 父母家, stored as h2, and
 * delete it after a confirmation, leaving no user for that phone.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.SmarthomeAccounts;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Add a sub-account (phone checked by captcha and SMS code), give it a home, delete it. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
    /**
     * The steps depend on each other: the account must exist before a home is given, and the home
     * count must show before the account is deleted.
     */
    @Test
    public void addSubAccountGiveItAHomeAndDeleteIt() {
        MineTab tab = MineTab.open();
        // The stub keeps the issued captcha and SMS code and the stored user, so the test reads
        // them instead of guessing them.
        SmarthomeAccounts accounts = Hosts.smarthome().accounts;
        AccountManageActivity manage = tab.tap(R.id.ic_rll, AccountManageActivity.class);
        View list = manage.getWindow().getDecorView();

        AddSubaCcountActivity2 phone = MineTab.tap(manage, manage.findViewById(R.id.title_img_right), AddSubaCcountActivity2.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000009");
        // The captcha exists only once the phone number is entered, so it is polled before it is
        // read.
        Wait.until("captcha", () -> accounts.captcha("13900000009") != null);
        ((EditText) phone.findViewById(R.id.et_code)).setText(accounts.captcha("13900000009"));
        // MineTab.tap taps the view on the given screen and returns the next screen of the named
        // class.
        SubaCcountCodeActivity code = MineTab.tap(phone, phone.findViewById(R.id.bt_next), SubaCcountCodeActivity.class);
        ((EditText) code.findViewById(R.id.inputEdit)).setText(accounts.smsCode("13900000009"));
        AddSubaCcountActivity details = MineTab.tap(code, code.findViewById(R.id.nextBtn), AddSubaCcountActivity.class);
        ((EditText) details.findViewById(R.id.et_nickname)).setText("爸爸");
        ((EditText) details.findViewById(R.id.et_password)).setText("baba1234");
        ((EditText) details.findViewById(R.id.et_password2)).setText("baba1234");
        // One commit stores the account and must close the whole chain of screens back to the
        // manage list.
        details.findViewById(R.id.bt_commit).performClick();
        Wait.until("sub-account listed", () -> SmarthomeSession.shows(list, "爸爸"));
        // All three screens in the chain must finish, not just the last one.
        assertTrue(phone.isFinishing() && code.isFinishing() && details.isFinishing());
        JsonObject sub = accounts.user("13900000009");
        // A sub-account is stored with usertype 2, as a string.
        assertEquals("2", sub.get("usertype").getAsString());

        AccountDetailsActivity account = MineTab.tap(manage, SmarthomeSession.rowOf(list, "爸爸", R.id.rl_account_item), AccountDetailsActivity.class);
        FamilySubAddActivity homes = MineTab.tap(account, account.findViewById(R.id.ll_set_fam), FamilySubAddActivity.class);
        View homeList = homes.getWindow().getDecorView();
        Wait.until("homes listed", () -> SmarthomeSession.shows(homeList, "父母家"));
        SmarthomeSession.rowOf(homeList, "父母家", R.id.cb_item).performClick();
        homes.findViewById(R.id.title_tv_right).performClick();
        Wait.until("home given", homes::isFinishing);
        // sub was fetched before the home was given and is read again here, so the stub's user
        // object reflects the change; h2 is the stored id for 父母家.
        assertEquals("[\"h2\"]", sub.get("homes").toString());
        MineTab.back(account, homes);
        // Back on the details screen, the count must read 1个家庭, one home.
        Wait.until("home count", () -> SmarthomeSession.shows(account.getWindow().getDecorView(), "1个家庭"));

        account.findViewById(R.id.ll_del_sub_account).performClick();
        // The delete asks for confirmation and needs the 确定 answer to go ahead.
        MineTab.answer("确定");
        Wait.until("deleted", account::isFinishing);
        // The stub returns null for a deleted user.
        assertNull(accounts.user("13900000009"));
    }
}
