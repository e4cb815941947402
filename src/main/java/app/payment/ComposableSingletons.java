package app.payment;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each lambda is created once as a static so the same instance is reused. The first argument is
 * the key Compose uses to identify the lambda's group, so each must stay unique; false marks the
 * lambda as untracked.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda buyVipLambda = ComposableLambdaKt.composableLambdaInstance(-340364448, false,
            BuyVipLambdas.buyVip);

    public static final ComposableLambda payLambda = ComposableLambdaKt.composableLambdaInstance(1952491106, false,
            BuyVipLambdas.pay);

    public static final ComposableLambda selectLambda = ComposableLambdaKt.composableLambdaInstance(858804839, false,
            BuyVipItemLambdas.select);

    public static final ComposableLambda priceLambda = ComposableLambdaKt.composableLambdaInstance(1882856099, false,
            BuyVipItemLambdas.price);

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(82234999, false,
            BuyVipLambdas.footer);


    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(776158341, false,
            BuyVipLambdas.dialog);


    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(1505405288, false,
            VipBenefitsCardContent.instance);

}
