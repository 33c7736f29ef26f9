package testsupport;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.an.common.bean.PlusMemberResultBean;
import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproject.fragment.AjjyPlusHomeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.community.State;

/**
 * A community test: the stand-ins run and each test starts from fresh state, by default with the seeded resident signed in
 * (a subclass's own set-up runs after that).
 */
public abstract class CommunityCase {
    protected Application app;
    protected State state;

    @BeforeClass
    public static void hosts() {
        Hosts.community();
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        state = signedIn();
    }

    /** Signs the resident in as login and the home screen leave the app; returns the stand-in's state. */
    protected State signedIn() {
        return Resident.signIn();
    }

    /** The community home, the main screen's first tab, once it has shown the house's menu and membership. */
    protected static AjjyPlusHomeFragment home() {
        PlusMemberResultBean.jsonData = "";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AjjyPlusHomeFragment home = AjjyPlusHomeFragment.newInstance("1", "11");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Wait.until("the home", () -> !PlusMemberResultBean.jsonData.isEmpty());
        return home;
    }

    /** The item view of a list's row, the list laid out on a phone's screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a row of a visitor pass list and confirms the deletion in the dialog that shows. */
    protected static void deletePass(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.plus_adapter_visitor_list_rel).performLongClick();
        Wait.until("the dialog",
                () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_top_sure_btn).performClick();
    }
}
