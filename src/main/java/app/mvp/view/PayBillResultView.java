/*
 * Bill payment-result screen contract: loading toggles, one PlusPayBillResultBean to show, or a
 * text message.
 */
package app.mvp.view;

import com.an.common.bean.PlusPayBillResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface PayBillResultView extends BaseView {

    void showLoading();

    void showPayBillResult(PlusPayBillResultBean payBillResult);

    void showMessage(String message);

    void hideLoading();
}
