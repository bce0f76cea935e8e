// Stand-in for the Titanium SDK's KrollObject: the JavaScript object behind a module.
package org.appcelerator.kroll;

/**
 * Empty in this stub; Titanium's KrollObject is abstract and has methods.
 */
public class KrollObject {
}
