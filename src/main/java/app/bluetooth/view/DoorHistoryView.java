package app.bluetooth.view;

import com.an.common.bean.PlusDeviceDoorHistoryBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

/**
 * showDeleteError takes a plain String, separate from the list of history beans.
 */
public interface DoorHistoryView extends BaseView{

    void showError(String reason);

    void showDoorHistory(List<PlusDeviceDoorHistoryBean> bean);

    void showMessage(String msg);

    void showDeleteError(String message);

    void showEmpty();

}
