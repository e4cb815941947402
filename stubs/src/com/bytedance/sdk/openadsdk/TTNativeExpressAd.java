// Stand-in for the Pangle ad SDK's express banner (com.bytedance.sdk.openadsdk.TTNativeExpressAd).
// Its view is a plain empty placeholder of the requested size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final FrameLayout view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (slot.getExpressViewAcceptedHeight() * density)));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Reports success at once with the requested size and never calls onAdShow or onAdClicked,
     * unlike Pangle, which renders the ad asynchronously.
     */
    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l != null) l.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
    }

    public void destroy() {
        listener = null;
    }
}
