/*
 * Forwards process lifecycle events to MainApplication. Only ON_START is handled, and it calls
 * onMoveToForeground. A shared ViewModelCache limits that call to once per event, and onAny events
 * return immediately.
 */
package com.torrero.aagame;

import observers.ViewModelCache;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public class MainApplication_LifecycleAdapter {
  public final MainApplication target;

  public MainApplication_LifecycleAdapter(MainApplication target) {
    this.target = target;
  }

  public final void callMethods(Lifecycle.Event event, boolean onAny, ViewModelCache info) {
    boolean hasLogger = info != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // Without a cache, onMoveToForeground runs on every ON_START.
      if (hasLogger) {
        // Each method runs once per event; the logger remembers which ones already ran
        HashMap calledMethods = info.calledMethods;
        Integer mask = (Integer) calledMethods.get("onMoveToForeground");
        // A missing entry counts as 0. The first call stores 1 and runs, and a repeat sees bit 1
        // set and returns.
        int previous = mask != null ? mask : 0;
        boolean alreadyCalled = (previous & 1) != 0;
        calledMethods.put("onMoveToForeground", previous | 1);
        if (alreadyCalled) {
          return;
        }
      }
      target.onMoveToForeground();
    }
  }
}
