package testsupport;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.fragment.HomePageFragment;
import com.norvivik.smarthome.ui.fragment.IntelligenceFragment;
import com.welbefen.ajjyplusproject.R;

import org.robolectric.Robolectric;

/**
 * The main screen's tabs 1 and 2 as its ViewPager2 keeps them (offscreen limit 2): the home tab, which
 * connects the home's gateways, and the intelligence tab (AjjyPlusMainActivity belongs to the account part).
 */
public class IntelligenceTabHost extends AppCompatActivity {
    public IntelligenceFragment intelligence;
    private final int tab = View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout home = new FrameLayout(this);
        home.setId(android.R.id.custom);
        FrameLayout second = new FrameLayout(this);
        second.setId(tab);
        root.addView(home, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(second, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new HomePageFragment()).commitNow();
    }

    /** Opens the home tab, then (once the gateway is connected) the intelligence tab, which names the gateway. */
    public static IntelligenceTabHost open() {
        IntelligenceTabHost host = Robolectric.buildActivity(IntelligenceTabHost.class).setup().get();
        Wait.until("gateway connected", () -> MyDbHelper.qureyGatewayByid("h1") != null
                && TaskCenter.sharedCenter().isConnected("GW00000171"));
        host.intelligence = new IntelligenceFragment();
        host.getSupportFragmentManager().beginTransaction().add(host.tab, host.intelligence).commitNow();
        View root = host.intelligence.getView();
        Wait.until("gateway on the intelligence tab", () -> SmarthomeSession.shows(root, "客厅网关"));
        return host;
    }
}
