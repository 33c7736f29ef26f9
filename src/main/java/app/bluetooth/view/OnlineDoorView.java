package app.bluetooth.view;

import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

/**
 * showStatusCode takes a boxed Integer, so null is a possible argument.
 */
public interface OnlineDoorView extends BaseView {
    void showError(String reason);

    void showOnlineDoors(List<PlusDeviceOnlineDoorBean> bean);

    void showMessage(String msg);

    void showStatusCode(Integer code);

    void showDoorUuid(String doorUuid);

    void showDoorName(String doorName);

    void showEmpty();
}
