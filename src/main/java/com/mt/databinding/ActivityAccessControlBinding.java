/*
 * Typed holder for the access-control layout's mode text and list. The constructor resolves each
 * view by id once, and the static inflate methods build the binding through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.mt.R;

public abstract class ActivityAccessControlBinding extends SimpleBinding {
  public final TextView modeText;
  public final RecyclerView recyclerView;

  /**
   * findViewById yields null for an id missing from the inflated layout, so these fields depend on
   * the layout matching.
   */
  protected ActivityAccessControlBinding(Object component, View root) {
    super(component, root);
    modeText = root.findViewById(R.id.modeText);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  /**
   * No parent and no attach, so the caller must place the root itself.
   */
  public static ActivityAccessControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params; attach true also adds the root to it.
   */
  public static ActivityAccessControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_access_control, parent, attach);
  }
}
