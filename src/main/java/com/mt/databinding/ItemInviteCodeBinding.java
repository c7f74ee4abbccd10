/*
 * Binding for one invite-code row: code and time labels plus a copy button, with two string
 * variables, code and time, each written to its label by the subclass. The copy button has no
 * variable, so its click handling is attached by the caller. The getters return the stored
 * strings, not the label text.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ItemInviteCodeBinding extends SimpleBinding {
  public final TextView codeText;
  public final TextView timeText;
  public final TextView copyButton;
  protected String mCode;
  protected String mTime;

  protected ItemInviteCodeBinding(Object component, View root) {
    super(component, root);
    codeText = root.findViewById(R.id.codeText);
    timeText = root.findViewById(R.id.timeText);
    copyButton = root.findViewById(R.id.copyButton);
  }

  public String getCode() {
    return mCode;
  }

  public abstract void setCode(String code);

  public String getTime() {
    return mTime;
  }

  public abstract void setTime(String time);

  public static ItemInviteCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.item_invite_code, parent, attach);
  }
}
