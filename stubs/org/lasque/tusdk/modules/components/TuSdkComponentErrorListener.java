// Stand-in for the TuSdk image SDK (served by no registry here): the listener a component's screen is given for its errors; the app's code calls nothing on it.
package org.lasque.tusdk.modules.components;

public interface TuSdkComponentErrorListener {
}
