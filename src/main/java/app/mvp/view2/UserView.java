package app.mvp.view2;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * setVisitsCount and setCallCount are separate callbacks, and an implementation must handle both; neither
 * stands in for the other.
 */
public interface UserView extends BaseView {
    void onRefresh();                               // 刷新
    void setVisitsCount(int count);                 // 设置互访呼梯可用次数
    void showError(int code, String message);       // 显示错误信息
    void onFinish();                                // 完成信息处理
    void showTip(String tip);                       // 显示提示
    void setCallCount(int count);                   // 设置可呼叫电梯次数
    void showVisitsCallResult(String result);       // 显示互访呼梯结果
}
