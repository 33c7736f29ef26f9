/*
 * Target of ShortPassCreatePresenter, which sends it the created pass bean on success or the error
 * text otherwise.
 */
package app.bluetooth.view;

import com.an.common.bean.PlusShortPassResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface ShortPassCreateView extends BaseView{

    void showError(String reason);

    void showShortPass(PlusShortPassResultBean bean);

    void showEmpty();

}
