package app.view.contract;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface ModifyView extends BaseView {
    void onStart();
    void onSuccess(String result);
    void onFinish();
    void onError(String msg);
    String getOldValue();
    String getNewValue();
    void onLoading();
    void hideLoading();
}
