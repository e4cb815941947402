/*
 * Empty interface extending kotlin.Function that adds no members of its own.
 */
package functions;

import kotlin.Function;

public interface SuspendFunction0Type extends Function {

}
