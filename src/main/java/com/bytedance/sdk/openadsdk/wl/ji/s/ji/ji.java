/*
 * Subclass of s_2 that adds one no-argument method, which passes constant 151105 and a new
 * SparseArray to a_2.k and then to the callback.
 */
package com.bytedance.sdk.openadsdk.wl.ji.s.ji;

import android.util.SparseArray;

import com.bytedance.msdk.core.c.ji.a_2;

import java.util.function.Function;

import callbacks.DefaultCallbacks;

public class ji extends s_2 {

    private final Function<SparseArray<Object>, Object> ji;

    public ji(Function<SparseArray<Object>, Object> function) {
        super(function);
        // Kept as a separate field because s_2 stores its copy privately; the same null fallback
        // is repeated here.
        this.ji = function == null ? DefaultCallbacks.NO_OP : function;
    }

    public void ji() {
        SparseArray<Object> array = new SparseArray<>(2);
        a_2.k(
            151105,
            array,
            -99999987,
            -99999985,
            Void.class
        );
        ji.apply(array);
    }
}
