/*
 * Month-card payment screen contract: loading toggles, a PlusCarMonthCardBean to display, or a
 * text message.
 */
package app.mvp.view;

import com.an.common.bean.PlusCarMonthCardBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface MonthCardPayView extends BaseView {

    void showLoading();

    void showMonthCardPay(PlusCarMonthCardBean plusCarMonthCardBean);

    void showMessage(String message);

    void hideLoading();
}
