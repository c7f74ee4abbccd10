/*
 * Ticket conversation screen binding: a refreshable message list plus a reply field and a send
 * button, all looked up once by id when the binding is built. It carries no bound variables, so
 * callers read and write these views directly.
 */
package com.mt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.mt.R;

public abstract class ActivityTicketMsgBinding extends SimpleBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView recyclerView;
  public final EditText replyInput;
  public final TextView sendButton;

  protected ActivityTicketMsgBinding(Object component, View root) {
    super(component, root);
    swipeRefresh = root.findViewById(R.id.swipeRefresh);
    recyclerView = root.findViewById(R.id.recyclerView);
    replyInput = root.findViewById(R.id.replyInput);
    sendButton = root.findViewById(R.id.sendButton);
  }

  public static ActivityTicketMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns what DataBindingUtil builds for activity_ticket_msg, typed as this class; attach true
   * also adds the root to parent.
   */
  public static ActivityTicketMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_ticket_msg, parent, attach);
  }
}
