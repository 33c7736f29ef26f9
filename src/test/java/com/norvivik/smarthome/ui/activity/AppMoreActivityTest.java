/*
 * One Robolectric test walks the more screen from the mine tab. It waits for an update offer,
 * accepts the download and compares the file with the stub host's copy. It then opens about, help
 * and privacy in turn and checks what each shows or loads.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.welbefen.ajjyplusproperty.Resident;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.Wait;

/** "more": a newer version is offered and downloaded (not installed: it is not signed as the app), about, help, the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class AppMoreActivityTest {
    @Test
    public void updateAboutAndHelp() throws Exception {
        MineTab tab = MineTab.open();
        // Storage permissions are granted first, so writing into the public downloads folder is
        // not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppMoreActivity more = tab.tap(R.id.mine_more_rll, AppMoreActivity.class);
        // mine_more_vp turns visible once the version check has found a newer release.
        Wait.until("new version offered", () -> more.findViewById(R.id.mine_more_vp).getVisibility() == View.VISIBLE);

        MineTab.click(more.findViewById(R.id.rl_more_6));
        MineTab.answer("确定");
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // The file is compared by length with the bytes the stub host serves for files/app.apk, so
        // the wait ends only when all of it is written.
        Wait.until("downloaded", () -> apk.length() == Hosts.smarthome().files.get("files/app.apk").length);
        // No activity was started after the download, so the package was not handed on for
        // installing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppAboutActivity about = MineTab.tap(more, more.findViewById(R.id.rl_more_3), AppAboutActivity.class);
        assertEquals("当前版本 V1.0.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        WebViewActivity help = MineTab.tap(more, more.findViewById(R.id.rl_more_1), WebViewActivity.class);
        String url = shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl();
        // Help loads a page under the stub host's base URL. The WebView shadow renders nothing, so
        // the stub's copy of the page is checked for 常见问题.
        assertEquals(Hosts.smarthome().files.base() + "static_app/help/question.html", url);
        assertTrue(new String(Hosts.smarthome().files.get("static_app/help/question.html"), java.nio.charset.StandardCharsets.UTF_8)
                .contains("常见问题"));
        WebViewActivity privacy = MineTab.tap(more, more.findViewById(R.id.rl_more_5), WebViewActivity.class);
        // The privacy page's URL is fetched with Resident.fetch, whose reply must begin with a 200
        // status.
        assertTrue(Resident.fetch(shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl()).startsWith("200 "));
    }
}
