package app.model.api;

/**
 * 主界面不请求接口，只有生命周期方法
 */
public interface AuxiliaryModel extends LifecycleModel {
}
