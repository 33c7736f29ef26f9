/*
 * View callbacks for loading online doors: refresh start and end, the door list as a plain List,
 * and a single text message.
 */
package app.mvp.view2;

import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface DeviceDoorView extends BaseView {
    void onRefresh();
    void onFinish();
    void showDoorList(List<PlusDeviceOnlineDoorBean> list);
    void showMessage(String message);
}
