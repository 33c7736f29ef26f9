/*
 * Month-card screen contract: loading toggles, a PlusCarMonthCardBean to show, or a plain text
 * message.
 */
package app.mvp.view;

import com.an.common.bean.PlusCarMonthCardBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface MonthCardView extends BaseView {

    void showLoading();

    void showMonthCard(PlusCarMonthCardBean plusCarMonthCardBean);

    void showMessage(String message);

    void hideLoading();
}
