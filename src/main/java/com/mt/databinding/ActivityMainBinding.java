/*
 * Typed holder for the main screen: navigation buttons, world map, connection state, node row,
 * mode switch and nav list. It keeps a connected flag and a node name behind abstract setters,
 * which must update the views together with the values. The getters return the stored values, and
 * inflate builds the binding through DataBindingUtil.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.mt.R;
import com.mt.ui.components.InfiniteScrollWorldMapView;

public abstract class ActivityMainBinding extends SimpleBinding {
  public final TextView profileButton;
  public final TextView noticeButton;
  public final InfiniteScrollWorldMapView worldMap;
  public final TextView stateText;
  public final TextView connectButton;
  public final View nodeLayout;
  public final TextView nodeNameText;
  public final TextView nodeDelayText;
  public final SwitchCompat modeSwitch;
  public final TextView shopButton;
  public final TextView homeNavTitle;
  public final RecyclerView homeNavList;
  /**
   * mConnected starts false and mNodeName null until their setters run.
   */
  protected boolean mConnected;
  protected String mNodeName;

  /**
   * Views are looked up once; any id not in the layout leaves its field null.
   */
  protected ActivityMainBinding(Object component, View root) {
    super(component, root);
    profileButton = root.findViewById(R.id.profileButton);
    noticeButton = root.findViewById(R.id.noticeButton);
    worldMap = root.findViewById(R.id.worldMap);
    stateText = root.findViewById(R.id.stateText);
    connectButton = root.findViewById(R.id.connectButton);
    nodeLayout = root.findViewById(R.id.nodeLayout);
    nodeNameText = root.findViewById(R.id.nodeNameText);
    nodeDelayText = root.findViewById(R.id.nodeDelayText);
    modeSwitch = root.findViewById(R.id.modeSwitch);
    shopButton = root.findViewById(R.id.shopButton);
    homeNavTitle = root.findViewById(R.id.homeNavTitle);
    homeNavList = root.findViewById(R.id.homeNavList);
  }

  /**
   * Returns the last value passed to setConnected, false before any call.
   */
  public boolean getConnected() {
    return mConnected;
  }

  /**
   * Implementations must also switch the state and connect-button texts to match.
   */
  public abstract void setConnected(boolean connected);

  /**
   * Stored name only; it is null before setNodeName and ignores direct edits to nodeNameText.
   */
  public String getNodeName() {
    return mNodeName;
  }

  public abstract void setNodeName(String nodeName);

  /**
   * Inflates without a parent and without attaching; the caller places the root.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params; attach true adds the root at once.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, parent, attach);
  }
}
