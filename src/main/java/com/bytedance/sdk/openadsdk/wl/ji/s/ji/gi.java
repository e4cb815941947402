/*
 * Builds a fresh SparseArray on every call and hands it to the single function fixed at
 * construction, so calls share no state beyond that function. Each method passes its own constant,
 * 152101 through 152107, together with the array and the keys -99999987 and -99999985. The
 * two-argument ji overloads also pass progress and duration, paired with indices 0 and 1.
 */
package com.bytedance.sdk.openadsdk.wl.ji.s.ji;

import android.util.SparseArray;

import com.bytedance.msdk.core.c.ji.a_2;

import java.util.function.Function;

import callbacks.DefaultCallbacks;

public class gi {

    private final Function<SparseArray<Object>, Object> ji_4;

    public gi(Function<SparseArray<Object>, Object> function) {
        // A null function is replaced here because every method later calls apply on this field
        // without a null check.
        this.ji_4 = function == null ? DefaultCallbacks.NO_OP : function;
    }

    public void c() {
        SparseArray<Object> array = new SparseArray<>(2);
        a_2.k(
            152107,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji_4.apply(array);
    }
    public void gi() {
        SparseArray<Object> array = new SparseArray<>(2);
        a_2.k(
            152104,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji_4.apply(array);
    }

    public void ji() {
        SparseArray<Object> array = new SparseArray<>(2);
        a_2.k(
            152101,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji_4.apply(array);
    }

    public void qm() {
        SparseArray<Object> array = new SparseArray<>(2);
        a_2.k(
            152105,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji_4.apply(array);
    }

    public void s() {
        SparseArray<Object> array = new SparseArray<>(2);
        a_2.k(
            152103,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji_4.apply(array);
    }

    public void ji(int progress, int duration) {
        SparseArray<Object> array = new SparseArray<>(4);
        a_2.j(
            progress,
            array,
            0,
            duration,
            1
        );
        a_2.k(
            152102,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji_4.apply(array);
    }

    public void ji(long progress, long duration) {
        // Unlike the int overload, this one writes every entry itself and never calls a_2:
        // progress at key 0, duration at key 1, constant 152106 at -99999987 and Void.class at
        // -99999985.
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, progress);
        array.put(1, duration);
        array.put(-99999987, 152106);
        array.put(-99999985, Void.class);
        ji_4.apply(array);
    }
}
