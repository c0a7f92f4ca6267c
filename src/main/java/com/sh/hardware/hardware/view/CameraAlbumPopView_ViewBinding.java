/*
 * Binder that wires the tv_camera and tv_album views to CameraAlbumPopView's camera and album
 * methods through ButterKnife's debouncing click listener, and removes those listeners on unbind.
 * The two view fields keep the found views so unbind can detach their listeners.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class CameraAlbumPopView_ViewBinding<T extends CameraAlbumPopView> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_camera view so unbind can clear its click listener.
   */
  private View view2131231201;

  /**
   * Holds the tv_album view for the same reason.
   */
  private View view2131231191;

  @UiThread
  public CameraAlbumPopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'camera'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'album'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.album();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;

    this.target = null;
  }
}
