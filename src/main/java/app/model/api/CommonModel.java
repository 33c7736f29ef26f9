package app.model.api;

/**
 * Lifecycle hooks only: the start screen requests nothing.
 */
public interface CommonModel extends LifecycleModel {
}
