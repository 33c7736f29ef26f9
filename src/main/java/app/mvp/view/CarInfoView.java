/*
 * Car-info screen contract: loading toggles plus two outcomes, showErrorCode with a numeric code
 * and a message, or showCarInfo with nested PlusCarBean data.
 */
package app.mvp.view;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface CarInfoView extends BaseView {

    void showLoading();

    void showErrorCode(int errCode, String errMessage);

    void showCarInfo(PlusCarBean<PlusCarDataBean<PlusCarInfoBean>> carInfoBean);

    void hideLoading();
}
