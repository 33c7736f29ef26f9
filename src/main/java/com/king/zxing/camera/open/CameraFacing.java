package com.king.zxing.camera.open;

/**
 * Represents which camera to use.
 */
public enum CameraFacing {
  /**
   * Only these two values exist. No constant stands for an unspecified camera.
   */
  BACK, FRONT
}
