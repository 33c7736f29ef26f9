/*
 * A generic callback: onFailure receives an exception, and onResponse receives a result of type T.
 */
package com.norvivik.smarthome.thread_m;

public interface ICallback<T> {

  void onFailure(Exception e);

  void onResponse(T value);
}
