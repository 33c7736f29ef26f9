/*
 * Receives one PlusVisitorCarBean, a plain message, an error reason, or an empty-state signal.
 */
package app.bluetooth.view;

import com.an.common.bean.PlusVisitorCarBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface VisitorCarView extends BaseView{
    void showError(String reason);

    void showVisitorCar(PlusVisitorCarBean bean);

    void showMessage(String msg);

    void showEmpty();
}
