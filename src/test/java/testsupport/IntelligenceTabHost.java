package testsupport;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.fragment.HomePageFragment;
import com.norvivik.smarthome.ui.fragment.IntelligenceFragment;
import com.welbefen.ajjyplusproject.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

/**
 * The main screen's smart-home tabs as its ViewPager2 keeps them alive: the home tab, which connects the
 * home's gateways, and the intelligence tab (or the "mine" tab).
 */
public class IntelligenceTabHost extends AppCompatActivity {
    public IntelligenceFragment intelligence;
    public Fragment tabFragment;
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

    /** Opens the home tab, then (once the gateway is connected) the intelligence tab, which picks the gateway. */
    public static IntelligenceTabHost open() {
        IntelligenceTabHost host = open(new IntelligenceFragment());
        host.intelligence = (IntelligenceFragment) host.tabFragment;
        Wait.until("gateway on the intelligence tab", () -> "GW00000171".equals(host.intelligence.udpGwon));
        return host;
    }

    /** Opens the home tab, then (once the gateway is connected) the given tab beside it. */
    public static IntelligenceTabHost open(Fragment tab) {
        IntelligenceTabHost host = Robolectric.buildActivity(IntelligenceTabHost.class).setup().get();
        Wait.until("gateway connected", () -> MyDbHelper.qureyGatewayByid("h1") != null
                && TaskCenter.sharedCenter().isConnected("GW00000171"));
        host.tabFragment = tab;
        host.getSupportFragmentManager().beginTransaction().add(host.tab, tab).commitNow();
        return host;
    }

    /** Opens the manager behind the tab's list button and deletes the named entry there (confirmed in its dialog). */
    public <T extends android.app.Activity> T deleteInManager(Class<T> manager, String name) {
        intelligence.title_img_right_list.performClick();
        T screen = SmarthomeSession.next(this, manager);
        SmarthomeSession.rowOf(screen.getWindow().getDecorView(), name, com.norvivik.smarthome.R.id.iv_scene_del).performClick();
        MineTab.answer("删除");
        return screen;
    }

    /** A one-key scene as the gateway keeps it: the living-room light set to the given value. */
    public static JsonObject scene(String uuid, String name, int light) {
        return JsonParser.parseString("{scene_uuid:'" + uuid + "',scene_name:'" + name + "',scene_type:9,scene_picture:0,"
                + "scene_colour:0,devices:[{mac:'00124B0000000001',dev_type:7,name:'客厅灯',"
                + "endpoints:[{index:1,properties:[{property_type:0,value:" + light + "}]}]}]}").getAsJsonObject();
    }

    /** A linkage rule as the gateway keeps it: at 19:00 every day, switch the living-room light on. */
    public static JsonObject link(String id, String name) {
        return JsonParser.parseString("{link_event_id:'" + id + "',link_name:'" + name + "',cond_union:2,enable:1,"
                + "filter:{start_time:'00:00',end_time:'23:59',mode:3,week:127},"
                + "trg_condition:{devices:[],timers:[{time:'19:00',mode:3,week:127,defence:0}]},"
                + "trg_action:{scenes:[],devices:[{mac:'00124B0000000001',dev_type:7,dev_name:'客厅灯',"
                + "endpoints:[{index:1,properties:[{property_type:0,value:1,method:1}]}]}]}}").getAsJsonObject();
    }
}
