/*
 * Routes lifecycle events to an AppLifecycleObserver. ON_START calls onEnterForeground and ON_STOP
 * calls onEnterBackground. A call with onAny set, or any other event, does nothing.
 */
package com.bramerel.gallery.photo.albums.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
   final AppLifecycleObserver mReceiver;

   AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver receiver) {
      this.mReceiver = receiver;
   }

   @Override
   public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger;
      // A null logger means no approval step, so the matching callback always runs.
      if (logger != null) {
         hasLogger = true;
      } else {
         hasLogger = false;
      }

      if (!onAny) {
         if (event == Lifecycle.Event.ON_START) {
            // With a logger present, approveCall with the method name and type 1 decides whether
            // the callback runs.
            if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {
               this.mReceiver.onEnterForeground();
            }

         } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {
               this.mReceiver.onEnterBackground();
            }

         }
      }
   }
}
