package app.bluetooth.view;

import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

/**
 * showOpenCount takes a boxed Integer, so null is a possible argument.
 */
public interface OnlineDoorView extends BaseView {
    void showError(String reason);

    void showOnlineDoors(List<PlusDeviceOnlineDoorBean> bean);

    void showMessage(String msg);

    void showOpenCount(Integer count);

    void showOpenDoorError(String message);

    void showDoorListError(String message);

    void showEmpty();
}
