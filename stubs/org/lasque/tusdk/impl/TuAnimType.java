// Stand-in for the TuSdk image SDK (served by no registry here): screen transition kinds.
package org.lasque.tusdk.impl;

public enum TuAnimType {
    push,
    pop
}
