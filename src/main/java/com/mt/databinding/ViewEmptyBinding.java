/*
 * Binds the empty-state view, holding a Lottie animation view and a message text found by id in
 * the constructor. There are no variables, so callers set the message and control the animation on
 * these fields directly. Inflation uses the view_empty layout.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.airbnb.lottie.LottieAnimationView;
import com.mt.R;

public abstract class ViewEmptyBinding extends SimpleBinding {
  public final LottieAnimationView lottieAnim;
  public final TextView msgTv;

  protected ViewEmptyBinding(Object component, View root) {
    super(component, root);
    lottieAnim = root.findViewById(R.id.lottieAnim);
    msgTv = root.findViewById(R.id.msgTv);
  }

  public static ViewEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.view_empty, parent, attach);
  }
}
