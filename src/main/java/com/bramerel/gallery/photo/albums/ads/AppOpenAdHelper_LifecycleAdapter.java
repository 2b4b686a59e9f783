/*
 * Forwards only ON_START, and only when onAny is false, to AppOpenAdHelper.onMoveToForeground.
 * Every other event is ignored.
 */
package com.bramerel.gallery.photo.albums.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdHelper_LifecycleAdapter implements GeneratedAdapter {
   final AppOpenAdHelper mReceiver;

   AppOpenAdHelper_LifecycleAdapter(AppOpenAdHelper receiver) {
      this.mReceiver = receiver;
   }

   @Override
   public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger;
      if (logger != null) {
         hasLogger = true;
      } else {
         hasLogger = false;
      }

      if (!onAny) {
         if (event == Lifecycle.Event.ON_START) {
            // A non-null logger can veto the call through approveCall; a null logger lets it
            // through.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
               this.mReceiver.onMoveToForeground();
            }

         }
      }
   }
}
