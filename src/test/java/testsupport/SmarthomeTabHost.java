/*
 * A test activity that shows one fragment filling a bare frame, so a test can drive that fragment
 * as its own screen; a subclass can host a different fragment by overriding tab().
 */
package testsupport;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.ui.fragment.HomePageFragment;
import com.welbefen.ajjyplusproject.R;

/** Hosts the smart-home tab as the main screen's tab 1 does. */
public class SmarthomeTabHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the views the fragment inflates use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // The fragment transaction needs the frame to have an id to use it as the container.
        frame.setId(android.R.id.custom);
        setContentView(frame);
        // commitNow attaches the fragment synchronously, so its views already exist when onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, tab()).commitNow();
    }

    /** The tab this screen hosts. */
    protected Fragment tab() {
        return new HomePageFragment();
    }
}
