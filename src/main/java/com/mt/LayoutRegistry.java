/*
 * Builds one lookup table, at class load, from string keys to Android layout resource ids for
 * activity, dialog, fragment, list-item, sheet and empty-view layouts. Each key comes from one
 * static call that takes two byte arrays, and the class writes the map only inside its static
 * block. Callers read the public map once the class is initialised and fetch a layout id by its
 * key.
 */
package com.mt;

import java.util.HashMap;

/**
 * Being abstract, the class cannot be instantiated directly and holds only static state. The JVM
 * runs the static block once, under its class-initialisation lock, before the first access to the
 * map, so every thread that reads it afterwards sees all entries in place.
 */
public abstract class LayoutRegistry {

    // Encoded keys, decoded once at class load, mapped to layout resource ids
    public static final HashMap<String, Integer> layouts = new HashMap<>(45);

    static {
        // The field's capacity of 45 rounds up to a 64-bucket table with a resize threshold of 48
        // at the default 0.75 load factor, so these 45 puts never trigger a rehash. Each key is
        // computed once, here. If a later line yields an equal key, put replaces the earlier
        // value, so the last such line wins.
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_access_control);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_boot);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_change_pwd);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_invite);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_main);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_node);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_notice);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_notice_detail);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_order_detail);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_order_list);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_plan_choose);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_plan_config);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_profile);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_reset_pwd);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_settings);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_sign_in);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_sign_up);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_ticket);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_ticket_msg);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_ticket_new);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_traffic_log);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_transfer);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_welcome);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.activity_withdraw);
        // Dialog layouts follow the activity screens. Their place in the block affects lookup only
        // where two keys compare equal, as described above.
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.dialog_loading);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.dialog_mt_notice);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.dialog_tips);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.fragment_node);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.fragment_welcome);
        // These are list-row layouts. A get with a key absent from the map returns null, and
        // unboxing that Integer into an int throws NullPointerException.
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_apps);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_good_web);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_invite_code);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_invite_record);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_node);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_notice);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_order);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_pay_cycle);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_pay_method);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_plan_choose);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_plan_detail);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_ticket);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_ticket_msg);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.item_traffic_log);
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.sheet_plan_detail);
        // This is the last entry, and nothing later in the class changes the map. HashMap is not
        // synchronized, so any concurrent writes made by other code would need outside locking.
        layouts.put(com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}), R.layout.view_empty);
    }
}
