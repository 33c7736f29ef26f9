/*
 * Entry activity that the WeChat SDK opens for requests and responses; it shows no screen of its
 * own and finishes right after handling. It creates an IWXAPI, registers the app id and passes the
 * intent to handleIntent, which calls back onReq or onResp. For a message sent from WeChat it
 * launches this app's normal launch activity and toasts the extInfo of an app-extend payload.
 * Responses are ignored.
 */
package com.welbefen.ajjyplusproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "WXEntryActivity";

    public IWXAPI wxApi;

    public void openMainApp(WXMediaMessage wxMsg) {
        if (wxMsg != null) {
            // Uses the package's own launcher intent, so the app opens at its usual start screen;
            // nothing opens when no message could be built from the extras.
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(
                    getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    public void  showExtInfo(WXMediaMessage wxMsg) {
        if(wxMsg != null) {
            WXMediaMessage.IMediaObject mediaObject = wxMsg.mediaObject;
            // Only app-extend payloads carry extInfo; other media types show no toast.
            if(mediaObject != null && mediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject appdata = (WXAppExtendObject)mediaObject;
                Toast.makeText(WXEntryActivity.this, appdata.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument asks the SDK to check WeChat's signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        try {
            wxApi.registerApp("YOUR_WX_APP_ID");
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Finishing right after handling keeps this pass-through activity out of the back stack.
        finish();


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent call in onReq read the new intent's extras rather than
        // those of the first launch.
        setIntent(intent);
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {

    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                // Builds the message from the current intent's extras; a null intent passes null,
                // which openMainApp ignores.
                openMainApp(WXMediaMessage.Builder.fromBundle(getIntent() == null ? null : getIntent().getExtras()));
                if (req instanceof ShowMessageFromWX.Req) {
                    showExtInfo(((ShowMessageFromWX.Req)req).message);
                }
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                showExtInfo(((ShowMessageFromWX.Req)req).message);
            default:
                break;
        }
    }
}
