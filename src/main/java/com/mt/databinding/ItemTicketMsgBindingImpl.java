/*
 * Both setters store the message or time and display it as given. Neither one touches the
 * container or the bubble.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemTicketMsgBindingImpl extends ItemTicketMsgBinding {
  public ItemTicketMsgBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  @Override
  public void setMessage(String message) {
    mMessage = message;
    messageText.setText(message);
  }

  @Override
  public void setTime(String time) {
    mTime = time;
    timeText.setText(time);
  }
}
