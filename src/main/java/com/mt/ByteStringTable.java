/*
 * Builds a shared lookup table once, when the class is first initialized, mapping each integer key
 * from 0 through 64 to the value that com.google.firebase.OooO0O0_2.OooOOO0 returns for a pair of
 * byte arrays. The table lives in a public static field, so every reader shares one instance.
 * Reading the field runs the static initializer first, so no setup call is needed. The class is
 * abstract and declares no instance members, so its only role is to hold this table, and nothing
 * in it changes entries after initialization.
 */
package com.mt;

import android.util.SparseArray;

/** Values built from pairs of byte arrays, keyed by index 0 to 64. */
public abstract class ByteStringTable {
    /**
     * The SparseArray is raw, so get returns Object and callers must cast to whatever type OooOOO0
     * returns. The reference is final but the contents are not, so any code that reaches this
     * field can still put or remove entries for every other user.
     */
    public static final SparseArray entries;

    static {
        // An initial capacity of 65 matches the 65 keys put below, 0 to 64 inclusive, so the
        // backing arrays never have to grow while the table is filled.
        SparseArray sparseArray = new SparseArray(65);
        // The field is assigned before any entry is added. If a later OooOOO0 call throws, class
        // initialization fails with ExceptionInInitializerError, and later uses of the class fail
        // too rather than seeing a half-filled table.
        entries = sparseArray;
        // Keys are inserted in ascending order. SparseArray.put binary-searches its sorted key
        // array, so each new key lands at the end and no earlier entries have to shift.
        sparseArray.put(0, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(1, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(2, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(3, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(4, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(5, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(6, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(7, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(8, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(9, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(10, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(11, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(12, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(13, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(14, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(15, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(16, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(17, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(18, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(19, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(20, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(21, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(22, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(23, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(24, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(25, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(26, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(27, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(28, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(29, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(30, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(31, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        // Each key gets its own OooOOO0 call with two freshly allocated byte arrays, so no array
        // object is shared between entries or between the two arguments of one call.
        sparseArray.put(32, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(33, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(34, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(35, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(36, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(37, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(38, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(39, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(40, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(41, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(42, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(43, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(44, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(45, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(46, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(47, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(48, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(49, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(50, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(51, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(52, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(53, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(54, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(55, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(56, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(57, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(58, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(59, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(60, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(61, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(62, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        sparseArray.put(63, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
        // Key 64 is the last one filled. get returns null for any key outside 0 to 64, and
        // get(key, fallback) returns the fallback, so callers indexing with a computed value must
        // keep it in that range or handle the missing case.
        sparseArray.put(64, com.google.firebase.OooO0O0_2.OooOOO0(new byte[0],  new byte[0]));
    }
}
