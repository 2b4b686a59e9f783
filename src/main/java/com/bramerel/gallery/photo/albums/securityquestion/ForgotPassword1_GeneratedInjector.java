/*
 * Declares the single method that injects dependencies into a ForgotPassword1.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

public interface ForgotPassword1_GeneratedInjector {
  void injectForgotPassword1(ForgotPassword1 forgotPassword1);
}
