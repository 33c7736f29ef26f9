/*
 * View callbacks for loading elevators: refresh start and end, then either the whole result bean
 * or an error code and message.
 */
package app.mvp.view2;

import com.an.common.bean.PlusElevatorListResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface ElevatorListView extends BaseView {
    void onRefresh();
    void showError(int errorCode, String errorMessage);
    void showElevatorList(PlusElevatorListResultBean bean);
    void onFinish();
}
