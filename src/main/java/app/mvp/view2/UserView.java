package app.mvp.view2;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * setStatus and setState are separate callbacks, and an implementation must handle both; neither
 * stands in for the other.
 */
public interface UserView extends BaseView {
    void onRefresh();                               // 刷新
    void setStatus(int status);                     // 设置当前状态
    void showError(int code, String message);       // 显示错误信息
    void onFinish();                                // 完成信息处理
    void showTip(String tip);                       // 显示提示
    void setState(int state);                       // 设置状态
    void showAccount(String account);               // 显示账号
}
