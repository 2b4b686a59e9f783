/*
 * Declares the single method that injects dependencies into a PinLockFragment1.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

public interface PinLockFragment1_GeneratedInjector {
  void injectPinLockFragment1(PinLockFragment1 pinLockFragment1);
}
