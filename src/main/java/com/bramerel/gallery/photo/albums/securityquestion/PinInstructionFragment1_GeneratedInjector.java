/*
 * Declares the single method that injects dependencies into a PinInstructionFragment1.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

public interface PinInstructionFragment1_GeneratedInjector {
  void injectPinInstructionFragment1(PinInstructionFragment1 pinInstructionFragment1);
}
