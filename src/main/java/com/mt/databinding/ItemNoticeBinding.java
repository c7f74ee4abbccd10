/*
 * Holds the views of the notice row, which the constructor looks up by id once. It also keeps the
 * last date and title passed to the setters. Subclasses decide how each setter changes the views,
 * and the getters only return the stored fields. Both inflate methods build the binding through
 * DataBindingUtil from the item_notice layout.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemNoticeBinding extends SimpleBinding {
  public final TextView titleText;
  public final TextView dateText;
  public final TextView content;
  protected String mDate;
  protected String mTitle;

  protected ItemNoticeBinding(Object component, View root) {
    super(component, root);
    titleText = root.findViewById(R.id.titleText);
    dateText = root.findViewById(R.id.dateText);
    content = root.findViewById(R.id.content);
  }

  public String getDate() {
    return mDate;
  }

  public abstract void setDate(String date);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(String title);

  public static ItemNoticeBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attach set to false, so the returned root belongs to no view
    // group.
    return inflate(inflater, null, false);
  }

  public static ItemNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_notice, parent, attach);
  }
}
