package app.model.api;

/**
 * 更多菜单界面不请求接口，菜单顺序保存在本地
 */
public interface SecondaryModel extends LifecycleModel {
}
