/*
 * Binding for one welcome page: an image, a title and a body text, looked up once by id with no
 * bound variables, so the caller fills each view for each page.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class FragmentWelcomeBinding extends SimpleBinding {
  public final ImageView picture;
  public final TextView titleView;
  public final TextView textView;

  protected FragmentWelcomeBinding(Object component, View root) {
    super(component, root);
    picture = root.findViewById(R.id.picture);
    titleView = root.findViewById(R.id.titleView);
    textView = root.findViewById(R.id.textView);
  }

  public static FragmentWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach true the root joins parent immediately; with false, parent only shapes layout
   * parameters.
   */
  public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, parent, attach);
  }
}
