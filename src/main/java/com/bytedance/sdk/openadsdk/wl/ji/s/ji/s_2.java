/*
 * Each method builds a new SparseArray with the View at key 0 and any further arguments at the
 * following keys in parameter order. It then passes the array to a_2 with a constant from 151101
 * to 151104 and calls apply on the stored function.
 */
package com.bytedance.sdk.openadsdk.wl.ji.s.ji;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.core.c.ji.a_2;

import java.util.function.Function;

import callbacks.DefaultCallbacks;

public class s_2 {

    private final Function<SparseArray<Object>, Object> ji_4;

    public s_2(Function<SparseArray<Object>, Object> function) {
        this.ji_4 = function == null ? DefaultCallbacks.NO_OP : function;
    }

    public void ji(View view, int type2) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, view);
        // The int argument goes to a_2.j with the next free index, 1. Void.class is then written
        // directly at -99999985, whereas the float method leaves that key to a_2.k.
        a_2.j(
            type2,
            array,
            1,
            151101,
            -99999987
        );
        array.put(-99999985, Void.class);
        ji_4.apply(array);
    }

    public void s(View view, int type) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, view);
        a_2.j(
            type,
            array,
            1,
            151102,
            -99999987
        );
        array.put(-99999985, Void.class);
        ji_4.apply(array);
    }

    public void ji(View view, String text, int type) {
        SparseArray<Object> array = new SparseArray<>(5);
        array.put(0, view);
        array.put(1, text);
        a_2.j(
            type,
            array,
            2,
            151103,
            -99999987
        );
        array.put(-99999985, Void.class);
        ji_4.apply(array);
    }

    public void ji(View view, float offsetY, float offsetX) {
        SparseArray<Object> array = new SparseArray<>(5);
        array.put(0, view);
        array.put(1, offsetY);
        array.put(2, offsetX);
        // This is the only method here that uses a_2.k instead of a_2.j; offsetY sits at key 1 and
        // offsetX at key 2.
        a_2.k(
            151104,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji_4.apply(array);
    }
}
