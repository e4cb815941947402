package app.payment;

import app.config.User;
import app.config.UserMapper;
import proto.UserPreferencesBuilder;
import com.garmerex.creation.carsicknessprevention.UserPreferences;
import kotlin.jvm.functions.Function1;

// Returns a copy of the preferences with the user taken from the VIP data.
public final class UserPrefsBuilderAction implements Function1<UserPreferences, UserPreferences> {
    public final User $vipData;

    public UserPrefsBuilderAction(User vipData) {
        $vipData = vipData;
    }

    @Override
    public final UserPreferences invoke(UserPreferences prefs) {
        // The result starts from the incoming preferences and only has its user set from $vipData.
        UserPreferencesBuilder builder = prefs.toBuilder();
        builder.setUser(UserMapper.toUser($vipData));
        return builder.build();
    }
}
