package testsupport;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.ui.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Hosts the smart-home "mine" tab as the main screen's tab 3 does. */
public class MineTab extends SmarthomeTabHost {
    @Override
    protected Fragment tab() {
        return new MineFragment();
    }

    /**
     * Signs in (SmarthomeSession), leaves what the home tab leaves (the current home), opens the
     * tab and waits for the user's name.
     */
    public static MineTab open() {
        SmarthomeSession.signIn();
        SharedPreUtil.saveString(RuntimeEnvironment.getApplication(), "home_id", "h1");
        MineTab tab = Robolectric.buildActivity(MineTab.class).setup().get();
        View root = tab.getWindow().getDecorView();
        com.google.gson.JsonObject me = Hosts.smarthome().accounts.userById("1");
        Wait.until("user shown", () -> SmarthomeSession.shows(root, "Hi  " + me.get("nickname").getAsString()));
        return tab;
    }

    /** Taps a row of the tab and returns the screen it opened. */
    public <T extends android.app.Activity> T tap(int row, Class<T> screen) {
        return tap(this, findViewById(row), screen);
    }

    /** Taps a view (past the app's 0.5 s double-tap guard) and returns the screen it opens (at once or on a reply), created and shown. */
    public static <T extends android.app.Activity> T tap(android.app.Activity from, View view, Class<T> screen) {
        click(view);
        return opened(from, screen);
    }

    /** The screen that the given one opens by itself (e.g. on a reply), created and shown. */
    public static <T extends android.app.Activity> T opened(android.app.Activity from, Class<T> screen) {
        Wait.until(screen.getSimpleName(), () -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        return SmarthomeSession.next(from, screen);
    }

    /** A tap the app's double-tap guard (Config.notDoubleChick, 0.5 s of wall time) lets through. */
    public static void click(View view) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    public static void back(android.app.Activity to, android.app.Activity finished) {
        org.robolectric.Shadows.shadowOf(to).receiveResult(finished.getIntent(),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(), org.robolectric.Shadows.shadowOf(finished).getResultIntent());
    }

    /** The list item (the RecyclerView's child) showing this text. */
    public static View item(View root, String text) {
        View v = SmarthomeSession.find(root, text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the button with this text in the dialog shown last. */
    public static void answer(String button) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        SmarthomeSession.find(dialog.getWindow().getDecorView(), button).performClick();
    }
}
