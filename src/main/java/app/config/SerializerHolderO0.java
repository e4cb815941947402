/*
 * Returns the UserSerializer singleton typed as the User2 serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SerializerHolderO0 {
    public final KSerializer<User2> serializer() {
        return UserSerializer.INSTANCE;
    }
}
