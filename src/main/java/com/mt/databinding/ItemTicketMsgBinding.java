/*
 * Binds a ticket message row made of a LinearLayoutCompat container, a ShadowLayout bubble, and
 * the time and message texts, all found by id in the constructor. mMessage and mTime keep the last
 * values passed to the setters, which subclasses implement. No setter covers the container or the
 * bubble, so callers arrange them directly. Inflation uses item_ticket_msg.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import com.lihang.ShadowLayout;
import com.mt.R;

public abstract class ItemTicketMsgBinding extends SimpleBinding {
  public final LinearLayoutCompat container;
  public final ShadowLayout bubble;
  public final TextView timeText;
  public final TextView messageText;
  protected String mMessage;
  protected String mTime;

  protected ItemTicketMsgBinding(Object component, View root) {
    super(component, root);
    container = root.findViewById(R.id.container);
    bubble = root.findViewById(R.id.bubble);
    timeText = root.findViewById(R.id.timeText);
    messageText = root.findViewById(R.id.messageText);
  }

  public String getMessage() {
    return mMessage;
  }

  public abstract void setMessage(String message);

  public String getTime() {
    return mTime;
  }

  public abstract void setTime(String time);

  public static ItemTicketMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTicketMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_ticket_msg, parent, attach);
  }
}
