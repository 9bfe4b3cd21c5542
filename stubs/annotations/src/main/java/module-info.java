/**
 * Stand-in for an outside module: the security policy configuration requires it, but uses none of
 * its types.
 */
module com.e1c.annotations {
}
