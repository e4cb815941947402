/*
 * Loaded package list, kept untyped so a failed load can store an empty List<Any>.
 */
package app.payment

data class VipPackagesLoaded(val vipPackageList: List<*>) : VipPackageUiState() {
    /**
     * Prints as Success, with list elements shown through their own toString.
     */
    override fun toString(): String = "Success(vipPackageList=$vipPackageList)"
}
