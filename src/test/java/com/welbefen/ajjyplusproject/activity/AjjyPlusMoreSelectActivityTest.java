/*
 * Checks that a drag in the more-menu is saved. The test moves an item, pauses the activity, then
 * rebuilds HomeConfigBean from storage and reads the new order.
 */
package com.welbefen.ajjyplusproject.activity;

import static org.junit.Assert.assertEquals;

import com.an.common.bean.HomeConfigBean;
import com.welbefen.ajjyplusproject.adapter.PlusConfigAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Dragging a menu item to another place keeps the new order for the home grid. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusMoreSelectActivityTest {

    @Test
    public void draggedOrderIsKept() {
        // Clears the static singleton so the activity loads the config from storage, not from an
        // earlier test's instance.
        HomeConfigBean.mInstance = null;
        ActivityController<AjjyPlusMoreSelectActivity> controller =
                Robolectric.buildActivity(AjjyPlusMoreSelectActivity.class).setup();
        AjjyPlusMoreSelectActivity more = controller.get();
        assertEquals("更多", more.binding.plusMoreSelectHeadBinding.headTopCenterText.getText().toString());
        PlusConfigAdapter adapter = (PlusConfigAdapter) more.binding.plusHomeMoreSelect.getAdapter();
        // the drag callback reports the move from the first cell to the third
        adapter.onItemMove(0, 2);
        // The test relies on pausing the activity to have saved the moved order.
        controller.pause();

        // Cleared again so getInstance builds a new object and reloadConfig reads the saved order
        // rather than the in-memory list.
        HomeConfigBean.mInstance = null;
        HomeConfigBean config = HomeConfigBean.getInstance(RuntimeEnvironment.getApplication());
        config.reloadConfig(RuntimeEnvironment.getApplication());
        assertEquals("手机开门", config.collection.get(0).title);
        assertEquals("访客邀请", config.collection.get(2).title);
    }
}
