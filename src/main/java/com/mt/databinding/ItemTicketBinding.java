/*
 * Binds a support ticket row. The constructor finds the id, status, subject, creation time and
 * close views by id. Fields hold the last id text, time, subject, status and enabled flag given to
 * the setters. Getters only return those fields, and subclasses implement the setters that update
 * the views. The layout is item_ticket, inflated through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemTicketBinding extends SimpleBinding {
  public final TextView idView;
  public final TextView statusText;
  public final TextView subjectText;
  public final TextView createdAtText;
  /**
   * slClose is a TextView, but the implementation drives only its visibility, through the enabled
   * flag, and never its text.
   */
  public final TextView slClose;
  protected String mIdText;
  protected String mCreatedAt;
  protected String mSubject;
  protected String mStatus;
  protected boolean mEnabled;

  protected ItemTicketBinding(Object component, View root) {
    super(component, root);
    idView = root.findViewById(R.id.idView);
    statusText = root.findViewById(R.id.statusText);
    subjectText = root.findViewById(R.id.subjectText);
    createdAtText = root.findViewById(R.id.createdAtText);
    slClose = root.findViewById(R.id.slClose);
  }

  public String getIdText() {
    return mIdText;
  }

  public abstract void setIdText(String idText);

  public String getCreatedAt() {
    return mCreatedAt;
  }

  public abstract void setCreatedAt(String createdAt);

  public String getSubject() {
    return mSubject;
  }

  public abstract void setSubject(String subject);

  public String getStatus() {
    return mStatus;
  }

  public abstract void setStatus(String status);

  public boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setEnabled(boolean enabled);

  public static ItemTicketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_ticket, parent, attach);
  }
}
