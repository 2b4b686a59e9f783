/*
 * Declares the single method that injects dependencies into a PinLockActivity1.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

public interface PinLockActivity1_GeneratedInjector {
  void injectPinLockActivity1(PinLockActivity1 pinLockActivity1);
}
