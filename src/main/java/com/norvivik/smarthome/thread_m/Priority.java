package com.norvivik.smarthome.thread_m;

/**
 * Levels are declared from highest to lowest, so ordinal() rises as priority falls.
 */
public enum Priority {
  //高优先级
  HIGH,
  //一般优先级
  NORMAL,
  //低优先级
  LOW
}
