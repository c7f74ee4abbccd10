/*
 * Concrete main binding that maps the connection flag onto texts and selection, and the node name
 * onto its label.
 */
package com.mt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.mt.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(View root, DataBindingComponent component) {
    super(component, root);
  }

  /**
   * For example, true shows main_connected and main_disconnect and selects the button; false shows
   * main_not_connected and main_connect and deselects it.
   */
  @Override
  public void setConnected(boolean connected) {
    mConnected = connected;
    stateText.setText(connected ? R.string.main_connected : R.string.main_not_connected);
    connectButton.setText(connected ? R.string.main_disconnect : R.string.main_connect);
    connectButton.setSelected(connected);
  }

  /**
   * null shows empty text.
   */
  @Override
  public void setNodeName(String nodeName) {
    mNodeName = nodeName;
    nodeNameText.setText(nodeName);
  }
}
