/*
 * Car-park screen contract: loading toggles, showErrorCode with a numeric code and a message, or
 * showCarParks with nested PlusCarBean data.
 */
package app.mvp.view;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarParkBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface CarParkView extends BaseView {

    void showLoading();

    void showErrorCode(int errCode, String errMessage);

    void showCarParks(PlusCarBean<PlusCarDataBean<PlusCarParkBean>> carParkBeans);

    void hideLoading();
}
