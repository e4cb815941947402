/*
 * Coroutine step for a preferences update. invoke makes a fresh instance through create that holds
 * the current UserPreferences, then runs invokeSuspend. invokeSuspend copies the preferences
 * through toBuilder, sets an empty token and the default User, and returns the built result.
 */
package app.session;

import proto.UserPreferencesBuilder;

import com.garmerex.creation.carsicknessprevention.User;
import com.garmerex.creation.carsicknessprevention.UserPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Coroutine lambda that clears the token and the user in UserPreferences
public final class ClearTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearTokenCoroutine(int arity, Continuation completion){
        super(arity, completion);
    }

    /**
     * Set only in create. invokeSuspend casts it to UserPreferences, so create must run first.
     */
    public Object userPreferences;
    @Override
    public final Continuation create(Object value, Continuation completion){
        ClearTokenCoroutine coroutine = new ClearTokenCoroutine(2, completion);
        coroutine.userPreferences = value;
        return coroutine;
    }
    @Override
    public final Object invoke(Object userPreferences, Object continuation){
        return ((ClearTokenCoroutine)create(userPreferences, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result){
        // A failed incoming result is rethrown before the preferences are read.
        ResultKt.throwOnFailure(result);
        UserPreferencesBuilder userPreferencesBuilder = ((UserPreferences)userPreferences).toBuilder();
        userPreferencesBuilder.setToken("");
        userPreferencesBuilder.setUser(User.getDefaultInstance());
        return userPreferencesBuilder.build();
    }

}
