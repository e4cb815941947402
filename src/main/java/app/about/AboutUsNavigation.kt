/*
 * The about-us entry reuses LinkPageRoute as its destination and pushes it onto this controller's
 * back stack.
 */
package app.about

import androidx.navigation.NavController
import app.links.LinkPageRoute

/** 打开“关于我们”页 */
fun NavController.navigateToAboutUs() {
    navigate(LinkPageRoute)
}
