// The start command's runner (not a test): Robolectric is the Android host on these machines. It
// starts the host stand-ins on loopback, points the app at them, runs the real Application and the
// launcher activity, prints the screen's visible texts top to bottom and writes a PNG of it.
package stubs.host.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.host.community.CommunityServer;
import stubs.host.community.User;
import stubs.host.intercom.CallServer;
import stubs.host.smarthome.Smarthome;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        CommunityServer server = CommunityServer.start();
        System.setProperty("ajjyplus.server", server.baseUrl());
        System.out.println("community stand-in: " + server.baseUrl());
        CallServer intercom = CallServer.start();
        System.setProperty("ajjyplus.callserver", intercom.proxyUrl());
        System.out.println("intercom stand-in: " + intercom.proxyUrl());
        Smarthome smarthome = Smarthome.start(server.httpServer(), token -> {
            User user = server.state().userByAccessToken(token);
            return user == null ? null : user.id;
        });
        System.setProperty("smarthome.server", server.baseUrl() + "/api/");
        System.setProperty("smarthome.udp.host", "127.0.0.1");
        System.setProperty("smarthome.udp.port", String.valueOf(smarthome.discoveryPort()));
        System.setProperty("smarthome.files", smarthome.files.base());
        System.out.println("smart-home stand-ins: " + server.baseUrl() + "/api/, gateway discovery udp "
                + smarthome.discoveryPort());
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("application: " + context.getClass().getName());
        System.out.println("activity: " + activity.getClass().getName());

        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        System.out.println("---- screen ----");
        for (View root : roots) {
            List<TextView> texts = new ArrayList<>();
            collect(root, texts);
            texts.sort((a, b) -> {
                int[] pa = new int[2];
                int[] pb = new int[2];
                a.getLocationOnScreen(pa);
                b.getLocationOnScreen(pb);
                return pa[1] != pb[1] ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
            });
            for (TextView text : texts) {
                System.out.println(text.getText());
            }
        }
        System.out.println("----------------");

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : roots.subList(1, roots.size())) {
            canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            canvas.drawColor(0x66000000);
            root.draw(canvas);
            canvas.restore();
        }
        String out = System.getProperty("screen.png", "target/screen.png");
        try (FileOutputStream file = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("screen written to " + out);
    }

    private static void collect(View view, List<TextView> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
