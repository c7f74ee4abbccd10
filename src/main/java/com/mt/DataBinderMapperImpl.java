/*
 * Resolves data binding requests for this module. A layout resource id is turned into a small
 * local index from 1 to 45 through a static table, and that index picks which binding class is
 * built around an inflated root view. Before building, the single-view path requires the root
 * view's tag to equal the string returned by com.google.firebase.OooO0O0_2.OooOOO0, and throws if
 * the tag is missing or different. Tag strings map back to layout ids through
 * LayoutRegistry.layouts, and binding ids map to names through ByteStringTable.entries.
 * collectDependencies returns four more mappers so that layouts from other packages are resolved
 * by their own tables.
 */
package com.mt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.databinding.ActivityAccessControlBindingImpl;
import com.mt.databinding.ActivityBootBindingImpl;
import com.mt.databinding.ActivityChangePwdBindingImpl;
import com.mt.databinding.ActivityInviteBindingImpl;
import com.mt.databinding.ActivityMainBindingImpl;
import com.mt.databinding.ActivityNodeBindingImpl;
import com.mt.databinding.ActivityNoticeBindingImpl;
import com.mt.databinding.ActivityNoticeDetailBindingImpl;
import com.mt.databinding.ActivityOrderDetailBindingImpl;
import com.mt.databinding.ActivityOrderListBindingImpl;
import com.mt.databinding.ActivityPlanChooseBindingImpl;
import com.mt.databinding.ActivityPlanConfigBindingImpl;
import com.mt.databinding.ActivityProfileBindingImpl;
import com.mt.databinding.ActivityResetPwdBindingImpl;
import com.mt.databinding.ActivitySettingsBindingImpl;
import com.mt.databinding.ActivitySignInBindingImpl;
import com.mt.databinding.ActivitySignUpBindingImpl;
import com.mt.databinding.ActivityTicketBindingImpl;
import com.mt.databinding.ActivityTicketMsgBindingImpl;
import com.mt.databinding.ActivityTicketNewBindingImpl;
import com.mt.databinding.ActivityTrafficLogBindingImpl;
import com.mt.databinding.ActivityTransferBindingImpl;
import com.mt.databinding.ActivityWelcomeBindingImpl;
import com.mt.databinding.ActivityWithdrawBindingImpl;
import com.mt.databinding.DialogLoadingBindingImpl;
import com.mt.databinding.DialogMtNoticeBindingImpl;
import com.mt.databinding.DialogTipsBindingImpl;
import com.mt.databinding.FragmentNodeBindingImpl;
import com.mt.databinding.FragmentWelcomeBindingImpl;
import com.mt.databinding.ItemAppsBindingImpl;
import com.mt.databinding.ItemGoodWebBindingImpl;
import com.mt.databinding.ItemInviteCodeBindingImpl;
import com.mt.databinding.ItemInviteRecordBindingImpl;
import com.mt.databinding.ItemNodeBindingImpl;
import com.mt.databinding.ItemNoticeBindingImpl;
import com.mt.databinding.ItemOrderBindingImpl;
import com.mt.databinding.ItemPayCycleBindingImpl;
import com.mt.databinding.ItemPayMethodBindingImpl;
import com.mt.databinding.ItemPlanChooseBindingImpl;
import com.mt.databinding.ItemPlanDetailBindingImpl;
import com.mt.databinding.ItemTicketBindingImpl;
import com.mt.databinding.ItemTicketMsgBindingImpl;
import com.mt.databinding.ItemTrafficLogBindingImpl;
import com.mt.databinding.SheetPlanDetailBindingImpl;
import com.mt.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx.databinding mapper type and declares no instance fields, so every override
 * reads only the static constants and tables. Any instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes run without gaps from 1 to 45, and 0 is never used because SparseIntArray.get
   * returns 0 for a missing key; getDataBinder treats any value not above 0 as an unknown layout.
   * Adding a layout needs a new unused index, a put in the static block and a matching case in the
   * single-view switch.
   */
  private static final int LAYOUT_ACTIVITYACCESSCONTROL = 1;

  private static final int LAYOUT_ACTIVITYBOOT = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 3;

  private static final int LAYOUT_ACTIVITYINVITE = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYNODE = 6;

  private static final int LAYOUT_ACTIVITYNOTICE = 7;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYORDERLIST = 10;

  private static final int LAYOUT_ACTIVITYPLANCHOOSE = 11;

  private static final int LAYOUT_ACTIVITYPLANCONFIG = 12;

  private static final int LAYOUT_ACTIVITYPROFILE = 13;

  private static final int LAYOUT_ACTIVITYRESETPWD = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSIGNIN = 16;

  private static final int LAYOUT_ACTIVITYSIGNUP = 17;

  private static final int LAYOUT_ACTIVITYTICKET = 18;

  private static final int LAYOUT_ACTIVITYTICKETMSG = 19;

  private static final int LAYOUT_ACTIVITYTICKETNEW = 20;

  private static final int LAYOUT_ACTIVITYTRAFFICLOG = 21;

  private static final int LAYOUT_ACTIVITYTRANSFER = 22;

  private static final int LAYOUT_ACTIVITYWELCOME = 23;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 24;

  private static final int LAYOUT_DIALOGLOADING = 25;

  private static final int LAYOUT_DIALOGMTNOTICE = 26;

  private static final int LAYOUT_DIALOGTIPS = 27;

  private static final int LAYOUT_FRAGMENTNODE = 28;

  private static final int LAYOUT_FRAGMENTWELCOME = 29;

  private static final int LAYOUT_ITEMAPPS = 30;

  private static final int LAYOUT_ITEMGOODWEB = 31;

  private static final int LAYOUT_ITEMINVITECODE = 32;

  private static final int LAYOUT_ITEMINVITERECORD = 33;

  private static final int LAYOUT_ITEMNODE = 34;

  private static final int LAYOUT_ITEMNOTICE = 35;

  private static final int LAYOUT_ITEMORDER = 36;

  private static final int LAYOUT_ITEMPAYCYCLE = 37;

  private static final int LAYOUT_ITEMPAYMETHOD = 38;

  private static final int LAYOUT_ITEMPLANCHOOSE = 39;

  private static final int LAYOUT_ITEMPLANDETAIL = 40;

  private static final int LAYOUT_ITEMTICKET = 41;

  private static final int LAYOUT_ITEMTICKETMSG = 42;

  private static final int LAYOUT_ITEMTRAFFICLOG = 43;

  private static final int LAYOUT_SHEETPLANDETAIL = 44;

  private static final int LAYOUT_VIEWEMPTY = 45;

  // Maps layout resource ids to the local binding indexes above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // The table is filled once during class initialization, before any method can read it. If two
    // layouts resolved to the same resource id, the later put would overwrite the earlier one. A
    // layout left out here makes both getDataBinder overloads return null for it, even if a case
    // exists for its index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access_control, LAYOUT_ACTIVITYACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boot, LAYOUT_ACTIVITYBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_node, LAYOUT_ACTIVITYNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_choose, LAYOUT_ACTIVITYPLANCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_config, LAYOUT_ACTIVITYPLANCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket, LAYOUT_ACTIVITYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_msg, LAYOUT_ACTIVITYTICKETMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_new, LAYOUT_ACTIVITYTICKETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traffic_log, LAYOUT_ACTIVITYTRAFFICLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mt_notice, LAYOUT_DIALOGMTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_node, LAYOUT_FRAGMENTNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apps, LAYOUT_ITEMAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_web, LAYOUT_ITEMGOODWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_code, LAYOUT_ITEMINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_record, LAYOUT_ITEMINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node, LAYOUT_ITEMNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_cycle, LAYOUT_ITEMPAYCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_method, LAYOUT_ITEMPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_choose, LAYOUT_ITEMPLANCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_detail, LAYOUT_ITEMPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_msg, LAYOUT_ITEMTICKETMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traffic_log, LAYOUT_ITEMTRAFFICLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_plan_detail, LAYOUT_SHEETPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
  }

  /**
   * Builds the binding for one inflated root view in three steps: convert the layout id to a local
   * index, check the view's tag, then construct the binding class chosen by the switch. The view
   * and the component, which may be null, are passed through unchanged. For example,
   * R.layout.activity_main looks up to 5, which selects LAYOUT_ACTIVITYMAIN and, if the tag
   * matches, returns a new ActivityMainBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layout id that was never put in the table, such as a layout that only one of
    // the dependency mappers knows about.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts touch the view at all. An unknown id skips the tag check and the switch
    // and goes straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. For a mapped layout the view must be
      // non-null, or this call throws NullPointerException before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view has no tag is rejected here with a RuntimeException,
        // whose message comes from the OooOOO0 call. It never reaches a binding constructor.
        throw new RuntimeException(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
      }
      // Every case has the same shape. It compares the result of OooOOO0 with the tag using
      // equals, builds the matching binding when they are equal, and otherwise throws
      // IllegalArgumentException with a message from OooOOOO. No case falls through to the next
      // one.
      switch(localizedLayoutId) {
        // Index 1. A view whose tag does not match, even though its layout id is known, ends in
        // the throw below rather than in a null return.
        case  LAYOUT_ACTIVITYACCESSCONTROL: {
          // equals is called on the result of OooOOO0 with the tag as its argument, so the tag
          // object is never cast here.
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            // The view and component go to the constructor as received; any further setup of the
            // binding happens inside ActivityAccessControlBindingImpl.
            return new ActivityAccessControlBindingImpl(view, component);
          }
          // Reached when the root view is tagged but with a value other than the one this case
          // expects. The tag is passed to OooOOOO together with a fresh StringBuilder to build the
          // exception message.
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYBOOT: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityBootBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityChangePwdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityInviteBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        // Worked case: layoutId R.layout.activity_main gives 5 from the table. With a matching tag
        // this returns ActivityMainBindingImpl; with a different non-null tag it throws
        // IllegalArgumentException below, and with a null tag the earlier RuntimeException fires
        // first.
        case  LAYOUT_ACTIVITYMAIN: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNODE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityNodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityNoticeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityOrderDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityOrderListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPLANCHOOSE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityPlanChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPLANCONFIG: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityPlanConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityProfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityResetPwdBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivitySettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivitySignInBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivitySignUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYTICKET: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityTicketBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYTICKETMSG: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityTicketMsgBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYTICKETNEW: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityTicketNewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYTRAFFICLOG: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityTrafficLogBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityTransferBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityWelcomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityWithdrawBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        // From index 25 on, the cases keep the same compare-then-construct pattern; only the
        // binding class differs. Any change to the tag rule therefore has to be repeated in every
        // case.
        case  LAYOUT_DIALOGLOADING: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new DialogLoadingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGMTNOTICE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new DialogMtNoticeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGTIPS: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new DialogTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTNODE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentNodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentWelcomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        // Index 30. The case labels must stay in step with the puts in the static block: a put
        // without a case falls out of the switch and returns null even though the tag was checked.
        case  LAYOUT_ITEMAPPS: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemAppsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMGOODWEB: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemGoodWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMINVITECODE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemInviteCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMINVITERECORD: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemInviteRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMNODE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemNodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMNOTICE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemNoticeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMORDER: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMPAYCYCLE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemPayCycleBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMPAYMETHOD: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemPayMethodBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMPLANCHOOSE: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemPlanChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMPLANDETAIL: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemPlanDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMTICKET: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemTicketBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMTICKETMSG: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemTicketMsgBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMTRAFFICLOG: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ItemTrafficLogBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        case  LAYOUT_SHEETPLANDETAIL: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new SheetPlanDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
        // The last index, 45, equals the capacity given to the SparseIntArray. That array grows
        // when needed, so a forty-sixth layout would still be stored, though the capacity would no
        // longer match.
        case  LAYOUT_VIEWEMPTY: {
          if (com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ViewEmptyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(androidx.documentfile.provider.OooO00o_2.OooOOOO(new byte[]{}, new byte[]{}, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the lookup gave 0 or an index with no case. Every listed index either
    // returns a binding or throws inside its case, so callers must handle null for layouts this
    // table does not know.
    return null;
  }

  /**
   * Overload for a root made of several views. It checks the array, looks up the index the same
   * way and then checks only the first view's tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which keeps views[0] below within
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; 0 means the layout is not in this class's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; no other view in the array is inspected. A null
      // first element would throw NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same rejection of an untagged root as in the single-view path, with the message from
        // the same call.
        throw new RuntimeException(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
      }
    }
    // Every path that does not throw ends here. For a mapped layout whose first view is tagged,
    // this overload also returns null, just as it does for an unknown layout.
    return null;
  }

  /**
   * Maps a tag string back to a layout resource id. It uses 0 as the not-found result for both a
   * null tag and a tag with no entry, which matches the 0 used as the missing value in the forward
   * table.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Checking null before the lookup keeps the result 0 no matter how LayoutRegistry.layouts
    // handles a null key.
    if (tag == null) {
      return 0;
    }
    // The lookup result is boxed, so it is tested for null before unboxing. Returning a null
    // Integer as int would throw NullPointerException.
    Integer tmpVal = LayoutRegistry.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding id back to its name by reading ByteStringTable.entries at localId. No range
   * check is made here, so what happens for an id with no entry depends on that table's get.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The cast throws ClassCastException if the stored entry is not a String; a null from the
    // lookup is returned to the caller as is.
    String tmpVal = (String) ByteStringTable.entries.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the four packages this one depends on. A new list and new mapper
   * instances are made on each call, so callers never share them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four add calls below, so the list is filled without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper goes into the list first, and the list keeps the order of these
    // adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The three remaining mappers come from other packages. Layouts from those packages resolve
    // through their own tables, not through INTERNAL_LAYOUT_ID_LOOKUP, which is why getDataBinder
    // here returns null for them.
    result.add(new com.github.kr328.clash.common.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.core.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.service.DataBinderMapperImpl());
    return result;
  }
}
