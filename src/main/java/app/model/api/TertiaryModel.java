package app.model.api;

/**
 * 网页界面不请求接口，只有生命周期方法
 */
public interface TertiaryModel extends LifecycleModel {
}
