/*
 * Yearly bill screen contract: loading toggles and either a list of PlusPayBillYearBean or a plain
 * text message.
 */
package app.mvp.view;

import com.an.common.bean.PlusPayBillYearBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface PayBillYearView extends BaseView {

    void showLoading();

    void showPayBillYears(List<PlusPayBillYearBean> payBillYearBeans);

    void showMessage(String message);

    void hideLoading();
}
