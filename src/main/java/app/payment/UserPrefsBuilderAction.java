package app.payment;

import app.config.User2;
import app.config.UserMapper;
import app.main.UserPreferencesBuilder;
import com.garmerex.creation.carsicknessprevention.UserPreferences;
import T1.F_2;

// Returns a copy of the preferences with the user taken from the VIP data.
public final class UserPrefsBuilderAction extends Z1.i implements h2.e {
    public final User2 $vipData;
    public Object prefs;

    public UserPrefsBuilderAction(User2 vipData, X1.d_2 continuation) {
        super(2, continuation);
        $vipData = vipData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y1.a_2 suspended = Y1.a_2.COROUTINE_SUSPENDED;
        U.e.j(obj);

        // The result starts from the incoming preferences and only has its user set from $vipData.
        UserPreferencesBuilder builder = ((UserPreferences) this.prefs).toBuilder();
        builder.setUser(UserMapper.toUser($vipData));
        return builder.build();
    }

    @Override
    public final X1.d_2 create(Object obj, X1.d_2 continuation) {
        UserPrefsBuilderAction action = new UserPrefsBuilderAction($vipData, continuation);
        // The current preferences arrive as the lambda argument and must be stored here, before
        // invokeSuspend reads them.
        action.prefs = obj;
        return action;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        // The cast requires a UserPreferences argument; anything else throws ClassCastException.
        return ((UserPrefsBuilderAction) create((UserPreferences) preferences, (X1.d_2) completion)).invokeSuspend(F_2.a);
    }
}
