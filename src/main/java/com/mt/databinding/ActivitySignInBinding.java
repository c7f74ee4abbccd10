/*
 * Typed holder for the sign-in form: email and password inputs plus sign-in, sign-up and
 * reset-password buttons. The constructor finds each view once, and inflate builds the binding
 * through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.mt.R;

public abstract class ActivitySignInBinding extends SimpleBinding {
  public final EditText emailInput;
  public final EditText passwordInput;
  public final TextView signInButton;
  public final TextView signUpButton;
  public final TextView resetPwdButton;

  /**
   * Lookups run once; an id absent from the layout leaves that field null.
   */
  protected ActivitySignInBinding(Object component, View root) {
    super(component, root);
    emailInput = root.findViewById(R.id.emailInput);
    passwordInput = root.findViewById(R.id.passwordInput);
    signInButton = root.findViewById(R.id.signInButton);
    signUpButton = root.findViewById(R.id.signUpButton);
    resetPwdButton = root.findViewById(R.id.resetPwdButton);
  }

  /**
   * Detached inflate with no parent; the caller attaches the root.
   */
  public static ActivitySignInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach true adds the root to parent; parent supplies layout params.
   */
  public static ActivitySignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, parent, attach);
  }
}
