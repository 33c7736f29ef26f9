/*
 * Receives WeChat payment results and forwards each one inside the app as a broadcast. The
 * activity is created, handles the intent and finishes right away. Only responses of the pay type
 * are forwarded, carrying errCode under the action "AjjyPlusPayModelActivity.PayStatusBroadcast"
 * for a listener elsewhere in the app.
 */
package com.welbefen.ajjyplusproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "WXPayEntryActivity";

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent is handled directly; setIntent above also keeps getIntent in step with
        // it.
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent();
            intent.setAction("AjjyPlusPayModelActivity.PayStatusBroadcast");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            // errCode is sent as a string, so 0 becomes "0" and -2 becomes "-2", and the receiver
            // must read it with getStringExtra.
            intent.putExtra("errCode", baseResp.errCode + "");
            sendBroadcast(intent);
        }

    }
}
