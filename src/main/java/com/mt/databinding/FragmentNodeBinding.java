/*
 * Fragment binding that shows only a RecyclerView, found by id when the binding is built; no
 * variables are bound.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.mt.R;

public abstract class FragmentNodeBinding extends SimpleBinding {
  public final RecyclerView recyclerView;

  protected FragmentNodeBinding(Object component, View root) {
    super(component, root);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  public static FragmentNodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container with attach false gives the root that container's layout parameters
   * without adding it.
   */
  public static FragmentNodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_node, parent, attach);
  }
}
