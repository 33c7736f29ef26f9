/*
 * Car-payment screen contract: loading toggles, showErrorCode with a numeric code and a message,
 * or showCarPay with nested PlusCarBean data.
 */
package app.mvp.view;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarPayBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface CarPayView extends BaseView {

    void showLoading();

    void showErrorCode(int errCode, String errMessage);

    void showCarPay(PlusCarBean<PlusCarDataBean<PlusCarPayBean>> carPayBean);

    void hideLoading();
}
