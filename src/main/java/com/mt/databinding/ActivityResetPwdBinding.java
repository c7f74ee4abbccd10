/*
 * Typed holder for the password reset form: email, code and password inputs plus send-code and
 * reset buttons. The constructor finds each view once, and inflate creates the binding through
 * DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivityResetPwdBinding extends SimpleBinding {
  public final EditText emailInput;
  public final EditText codeInput;
  public final TextView sendCodeButton;
  public final EditText passwordInput;
  public final TextView resetButton;

  /**
   * A field is null if its id is not in the inflated layout.
   */
  protected ActivityResetPwdBinding(Object component, View root) {
    super(component, root);
    emailInput = root.findViewById(R.id.emailInput);
    codeInput = root.findViewById(R.id.codeInput);
    sendCodeButton = root.findViewById(R.id.sendCodeButton);
    passwordInput = root.findViewById(R.id.passwordInput);
    resetButton = root.findViewById(R.id.resetButton);
  }

  /**
   * Detached inflate; the caller attaches the root.
   */
  public static ActivityResetPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent; parent also supplies layout params.
   */
  public static ActivityResetPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_reset_pwd, parent, attach);
  }
}
