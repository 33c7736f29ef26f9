/*
 * Target of VisitorPassPresenter2: listed passes go to showShortPassList, the delete reply goes to
 * showMessage, and failures go to showError.
 */
package app.bluetooth.view;

import com.an.common.bean.PlusShortPassResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface ShortPassListView extends BaseView{

    void showError(String reason);

    void showShortPassList(List<PlusShortPassResultBean> bean);

    void showMessage(String msg);

    void showEmpty();

}
