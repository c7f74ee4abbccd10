/*
 * Loading dialog binding that exposes only the message TextView, found by id in the constructor.
 * It has no bound variables, so callers set the text on message themselves.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class DialogLoadingBinding extends SimpleBinding {
  public final TextView message;

  protected DialogLoadingBinding(Object component, View root) {
    super(component, root);
    message = root.findViewById(R.id.message);
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_loading, parent, attach);
  }
}
