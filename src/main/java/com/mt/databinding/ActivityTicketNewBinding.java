/*
 * New-ticket form binding: subject and message inputs, each paired with a ShadowLayout container
 * and a separate TextView, all found by id once in the constructor. No variables are bound, so any
 * interaction between these views is wired by the code that uses these fields.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lihang.ShadowLayout;
import com.mt.R;

public abstract class ActivityTicketNewBinding extends SimpleBinding {
  public final EditText subjectText;
  public final EditText messageText;
  /**
   * Typed as the ShadowLayout library view, so the view at this id must be that type or the
   * assignment throws ClassCastException.
   */
  public final ShadowLayout subjectLayout;
  public final ShadowLayout messageLayout;
  public final TextView subjectFocusView;
  public final TextView messageFocusView;

  protected ActivityTicketNewBinding(Object component, View root) {
    super(component, root);
    subjectText = root.findViewById(R.id.subjectText);
    messageText = root.findViewById(R.id.messageText);
    subjectLayout = root.findViewById(R.id.subjectLayout);
    messageLayout = root.findViewById(R.id.messageLayout);
    subjectFocusView = root.findViewById(R.id.subjectFocusView);
    messageFocusView = root.findViewById(R.id.messageFocusView);
  }

  public static ActivityTicketNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTicketNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_ticket_new, parent, attach);
  }
}
